/*
 * Reports whether PD_M holds a product matching the given codes. It fills a PdMIO with the five
 * codes and asks PdM.countPd, a data access fetched from CbbApplicationContext on first use and
 * cached.
 */
package galralia.corebanking.core.product.productapi.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.product.productapi.dao.PdM;
import galralia.corebanking.core.product.productapi.dao.dto.PdMIO;
import galralia.corebanking.core.product.productapi.interfaces.PdTxSrvc;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

/**
 * Product checks for transactions, on PD_M.
 */
@BxmBean("PdTxSrvcImpl")
@BxmCategory(logicalName = "Product Transaction Service")
@CbbClassInfo(classType = "BO")
public class PdTxSrvcImpl implements PdTxSrvc {

	private PdM pdM;

	@BxmCategory(logicalName = "Check Product Information Exists")
	public boolean isPdInfoExist(String instCd, String bizDscd, String pdTpCd, String pdTmpltCd, String pdCd)
			throws BizApplicationException {
		// All five codes are set as given, nulls included.
		PdMIO in = new PdMIO();
		in.setInstCd(instCd);
		in.setBizDscd(bizDscd);
		in.setPdTpCd(pdTpCd);
		in.setPdTmpltCd(pdTmpltCd);
		in.setPdCd(pdCd);
		// Any count above zero gives true, so several matching rows still mean the product exists.
		return _getPdM().countPd(in) > 0;
	}

	private PdM _getPdM() {
		if (pdM == null) {
			pdM = CbbApplicationContext.getBean(PdM.class, pdM);
		}
		return pdM;
	}
}
