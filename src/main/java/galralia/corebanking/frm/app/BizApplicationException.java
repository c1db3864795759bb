package galralia.corebanking.frm.app;

import java.util.Arrays;

/**
 * A business error: a message code, the arguments that fill its message and, where given, further
 * details.
 */
public class BizApplicationException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String msgCd;

	public BizApplicationException(String msgCd) {
		this(msgCd, null, null);
	}

	public BizApplicationException(String msgCd, Object[] args) {
		this(msgCd, args, null);
	}

	public BizApplicationException(String msgCd, Object[] args, Object[] detailArgs) {
		super(msgCd + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args))
				+ (detailArgs == null || detailArgs.length == 0 ? "" : " " + Arrays.toString(detailArgs)));
		this.msgCd = msgCd;
	}

	public String getMsgCd() {
		return msgCd;
	}
}
