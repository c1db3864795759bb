package galralia.corebanking.frm.app;

import java.util.Arrays;

/**
 * A business error: a message code and the arguments that fill its message.
 */
public class BizApplicationException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String msgCd;
	private final Object[] args;

	public BizApplicationException(String msgCd) {
		this(msgCd, null, null);
	}

	public BizApplicationException(String msgCd, Object[] args) {
		this(msgCd, null, args);
	}

	public BizApplicationException(String msgCd, String msg, Object[] args) {
		super(msg != null ? msg : msgCd + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args)));
		this.msgCd = msgCd;
		this.args = args;
	}

	public String getMsgCd() {
		return msgCd;
	}

	public Object[] getArgs() {
		return args;
	}
}
