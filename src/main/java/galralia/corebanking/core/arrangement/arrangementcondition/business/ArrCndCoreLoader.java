/*
 * Builds the condition object for one condition code of an arrangement on a base date by joining
 * the arrangement's own ARR_CND row with the product's simple condition value. getArrCndCore reads
 * both sources and picks a condition type. It then hands them to ArrCndRngCoreImpl,
 * ArrCndIntCoreImpl, ArrCndFeeCoreImpl or ArrCndLstCoreImpl, which settle each value between row
 * and product. The DAO, product manager and context are fetched from CbbApplicationContext on
 * first use and kept in fields for later calls.
 */
package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.ArrCnd;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrCndIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrCndCore;
import galralia.corebanking.core.arrangement.enums.ArrCndTpCoreEnum;
import galralia.corebanking.core.product.productapi.interfaces.Pd;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.PdMngr;
import galralia.corebanking.core.product.productapi.interfaces.dto.CndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdCndIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.PdIn;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplIntCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplListCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplRngCndVal;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Builds an arrangement's condition as of a date from the arrangement's own ARR_CND row and the
 * product's condition (a simple list, range or interest value).
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Condition Loader")
@CbbClassInfo(classType = "BO")
public class ArrCndCoreLoader {

	private ArrCnd arrCnd;
	private PdMngr pdMngr;
	private CmnContextCore cmnContext;

	/**
	 * The condition, or null when neither the arrangement nor its product holds it. Its type is
	 * the row's CND_TP_CD, else the product value's kind, else a list.
	 */
	public ArrCndCore getArrCndCore(ArrRealCore arr, String cndCd, String baseDt) throws BizApplicationException {
		// Both sources are read before any decision because either may be missing; a condition
		// held only by the product still yields an object whose row is null.
		ArrCndIO own = _getArrCnd().selectOnBaseDt(arr.getInstCd(), arr.getArrId(), cndCd, baseDt);
		CndVal pdVal = _getPdCndVal(arr, cndCd, baseDt);
		if (own == null && pdVal == null) {
			return null;
		}

		ArrCndTpCoreEnum tp = null;
		if (own != null && own.getCndTpCd() != null) {
			// Compares the row's CND_TP_CD with each enum value; an unknown code leaves tp null,
			// which falls back below to the kind of the product value.
			for (ArrCndTpCoreEnum e : ArrCndTpCoreEnum.values()) {
				if (e.getValue().equals(own.getCndTpCd())) {
					tp = e;
				}
			}
		}
		if (tp == null) {
			// The class of the product value picks the type: a range value gives RANGE, an
			// interest value gives INTEREST, and anything else gives LIST, including a null
			// product value when only the row exists. FEE is reached only through the row's own
			// code.
			tp = pdVal instanceof SmplRngCndVal ? ArrCndTpCoreEnum.RANGE
					: pdVal instanceof SmplIntCndVal ? ArrCndTpCoreEnum.INTEREST : ArrCndTpCoreEnum.LIST;
		}

		switch (tp) {
		case RANGE:
			// Each branch passes the product value only when its class fits the type, so a row
			// typed RANGE over a product list value gets a null product side and relies on its row
			// alone.
			return new ArrCndRngCoreImpl(cndCd, own, pdVal instanceof SmplRngCndVal ? (SmplRngCndVal) pdVal : null);
		case INTEREST:
			return new ArrCndIntCoreImpl(cndCd, own, pdVal instanceof SmplIntCndVal ? (SmplIntCndVal) pdVal : null);
		case FEE:
			// The fee condition takes no product value at all.
			return new ArrCndFeeCoreImpl(cndCd, own);
		default:
			return new ArrCndLstCoreImpl(cndCd, own, pdVal instanceof SmplListCndVal ? (SmplListCndVal) pdVal : null);
		}
	}

	/** The product's simple condition value on the date, or null. */
	private CndVal _getPdCndVal(ArrRealCore arr, String cndCd, String baseDt) throws BizApplicationException {
		Pd pd;
		// The arrangement's own product serves a null base date and the transaction date; any
		// other date loads the product as it applied on that date.
		if (baseDt == null || baseDt.equals(_getCmnContext().getTxDate())) {
			pd = arr.getPd();
		} else {
			PdIn pdIn = new PdIn();
			pdIn.setInstCd(arr.getInstCd());
			pdIn.setPdCd(arr.getPdCd());
			pdIn.setAplyDt(baseDt);
			pd = _getPdMngr().getPd(pdIn);
		}
		if (pd == null) {
			return null;
		}
		PdCndIn cndIn = new PdCndIn();
		cndIn.setCndCd(cndCd);
		// When baseDt came in null, it is still null here and goes to the product's condition
		// lookup unchanged.
		cndIn.setAplyDt(baseDt);
		PdCnd cnd = pd.getCnd(cndIn);
		// A complex product condition yields no simple value, so the arrangement's row alone
		// decides; getArrCndCore returns null if that row is missing too.
		if (cnd == null || cnd.isComplexCnd()) {
			return null;
		}
		return cnd.getCndVal();
	}

	private ArrCnd _getArrCnd() {
		// Looked up once per loader instance; later calls reuse the field.
		if (arrCnd == null) {
			arrCnd = CbbApplicationContext.getBean(ArrCnd.class, arrCnd);
		}
		return arrCnd;
	}

	private PdMngr _getPdMngr() {
		if (pdMngr == null) {
			pdMngr = CbbApplicationContext.getBean(PdMngr.class, pdMngr);
		}
		return pdMngr;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
