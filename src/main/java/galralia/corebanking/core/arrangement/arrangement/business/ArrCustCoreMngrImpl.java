/*
 * Looks up the arrangements whose main customer is a given customer and wraps each ARR_M row as a
 * new ArrRealCoreImpl. Both list queries take the institution from the common context and go
 * through the ArrM DAO. The loan variant delegates to the filtered query.
 */
package galralia.corebanking.core.arrangement.arrangement.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.dao.ArrM;
import galralia.corebanking.core.arrangement.arrangement.dao.dto.ArrMIO;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.enums.ArrStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer's arrangements: those whose main customer (ARR_M.MAIN_ARR_CUST_ID) the customer is.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Customer Manager")
@CbbClassInfo(classType = "MNGR")
public class ArrCustCoreMngrImpl implements ArrCustCoreMngr {

	/**
	 * DAO and context beans. The getters at the bottom fetch them on first use and keep them for
	 * later calls.
	 */
	private ArrM arrM;
	private CmnContextCore cmnContext;

	@Override
	public List<ArrRealCore> getCustOwnArrCoreListActive(String custId, String bizDscd, String pdCd, String crncyCd)
			throws BizApplicationException {
		// The status is fixed to active. The optional filters pass through _nullIfEmpty, so an
		// empty string matches any value in selectListByMainCust, the same as null.
		ArrMIO in = new ArrMIO();
		in.setInstCd(_getCmnContext().getInstCode());
		in.setMainArrCustId(custId);
		in.setArrStsCd(ArrStsCoreEnum.ACTIVE.getValue());
		in.setBizDscd(_nullIfEmpty(bizDscd));
		in.setPdCd(_nullIfEmpty(pdCd));
		in.setCrncyCd(_nullIfEmpty(crncyCd));
		return _toArr(_getArrM().selectListByMainCust(in));
	}

	@Override
	public List<ArrRealCore> getCustOwnArrRealCoreListActiveOnBaseDt(String custId, String baseDt)
			throws BizApplicationException {
		// No status filter is set here; which rows count as open on baseDt is left to the query.
		return _toArr(_getArrM().selectListByMainCustOnBaseDt(_getCmnContext().getInstCode(), custId, baseDt));
	}

	@Override
	public List<ArrRealCore> getCustOwnLoanArrCoreListActive(String custId) throws BizApplicationException {
		// Loans only: business code LOAN with null product and currency, so any product and any
		// currency match.
		return getCustOwnArrCoreListActive(custId, PdBizDscdEnum.LOAN.getValue(), null, null);
	}

	private List<ArrRealCore> _toArr(List<ArrMIO> rows) {
		// One new wrapper per row, in the order the query returns them; an empty row list gives an
		// empty result.
		List<ArrRealCore> out = new ArrayList<ArrRealCore>();
		for (ArrMIO row : rows) {
			out.add(new ArrRealCoreImpl(row));
		}
		return out;
	}

	private static String _nullIfEmpty(String s) {
		return s == null || s.isEmpty() ? null : s;
	}

	private ArrM _getArrM() {
		if (arrM == null) {
			arrM = CbbApplicationContext.getBean(ArrM.class, arrM);
		}
		return arrM;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
