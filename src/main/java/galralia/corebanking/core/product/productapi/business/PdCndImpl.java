package galralia.corebanking.core.product.productapi.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.core.product.productapi.dao.dto.PdCndDIO;
import galralia.corebanking.core.product.productapi.interfaces.PdCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpsCnd;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpxIntCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.CmpxIntCndValSub1;
import galralia.corebanking.core.product.productapi.interfaces.dto.CndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplIntCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplListCndVal;
import galralia.corebanking.core.product.productapi.interfaces.dto.SmplRngCndVal;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.constant.CPD01;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One product condition in force on a date: its PD_CND_D rows of one start date. A simple
 * condition has one row with empty composing values. A complex one names its composing conditions
 * in CMPS_CND_CNTNT (codes joined by commas) and holds rows per composing values
 * (CMPS_CND_VAL_CNTNT, values joined by commas in the same order), ordered by SEQ_NBR. List codes
 * are joined by commas in LIST_CD_CNTNT; numbers in composing values are written as plain text
 * without trailing zeros ("12", "1.5"). Made by PdMngrImpl, not a container bean.
 */
@BxmCategory(logicalName = "Product Condition")
@CbbClassInfo(classType = "BO")
public class PdCndImpl implements PdCnd {

	private static final String SEPARATOR = ",";

	private final PdMngrImpl pdMngr;
	private final String instCd;
	private final String pdCd;
	private final String aplyDt;
	private final List<PdCndDIO> rows;

	PdCndImpl(PdMngrImpl pdMngr, String instCd, String pdCd, String aplyDt, List<PdCndDIO> rows) {
		this.pdMngr = pdMngr;
		this.instCd = instCd;
		this.pdCd = pdCd;
		this.aplyDt = aplyDt;
		this.rows = rows;
	}

	public String getCndTpCd() {
		return rows.get(0).getCndTpCd();
	}

	public boolean isComplexCnd() {
		return !StringUtils.isEmpty(rows.get(0).getCmpsCndCntnt());
	}

	public CndVal getCndVal() {
		if (isComplexCnd()) {
			return null;
		}
		return _toCndVal(rows);
	}

	@BxmCategory(logicalName = "Get Composing Conditions")
	public List<CmpsCnd> getCmpsCnd() throws BizApplicationException {
		List<CmpsCnd> cmpsCnds = new ArrayList<CmpsCnd>();
		if (!isComplexCnd()) {
			return cmpsCnds;
		}
		for (String cndCd : _split(rows.get(0).getCmpsCndCntnt())) {
			CmpsCnd cmpsCnd = new CmpsCnd();
			cmpsCnd.setCndCd(cndCd);
			PdCndImpl cnd = (PdCndImpl) pdMngr.getCnd(instCd, pdCd, cndCd, aplyDt);
			cmpsCnd.setVal(cnd == null ? null : cnd._getDefaultVal());
			cmpsCnds.add(cmpsCnd);
		}
		return cmpsCnds;
	}

	@BxmCategory(logicalName = "Get Complex Condition Value")
	public CndVal getComplexCndValue(List<CmpsCnd> cmpsCnds) {
		StringBuilder key = new StringBuilder();
		for (int i = 0; i < cmpsCnds.size(); i++) {
			if (i > 0) {
				key.append(SEPARATOR);
			}
			key.append(cmpsCnds.get(i).getVal() == null ? "" : cmpsCnds.get(i).getVal());
		}
		List<PdCndDIO> matched = new ArrayList<PdCndDIO>();
		for (PdCndDIO row : rows) {
			String rowKey = row.getCmpsCndValCntnt() == null ? "" : row.getCmpsCndValCntnt();
			if (rowKey.equals(key.toString())) {
				matched.add(row);
			}
		}
		if (matched.isEmpty()) {
			return null;
		}
		if (!CPD01.CND_TP_CD_INTEREST.equals(getCndTpCd())) {
			return _toCndVal(matched);
		}
		List<CmpxIntCndValSub1> intValList = new ArrayList<CmpxIntCndValSub1>();
		for (PdCndDIO row : matched) {
			CmpxIntCndValSub1 sub = new CmpxIntCndValSub1();
			sub.setBsicIntRt(row.getBsicIntRt());
			sub.setIntRtAplyWayCd(row.getIntRtAplyWayCd());
			sub.setIntRtDataTpCd(row.getIntRtDataTpCd());
			sub.setVarIntRtAplyCyclCnt(row.getVarIntRtAplyCyclCnt());
			sub.setVarIntRtAplyWayCd(row.getVarIntRtAplyWayCd());
			sub.setVarIntRtCyclCalcnBaseCd(row.getVarIntRtCyclCalcnBaseCd());
			intValList.add(sub);
		}
		CmpxIntCndVal val = new CmpxIntCndVal();
		val.setIntValList(intValList);
		return val;
	}

	/**
	 * The value of the first row in the condition type's form; an unknown type gives null.
	 */
	private CndVal _toCndVal(List<PdCndDIO> valRows) {
		PdCndDIO row = valRows.get(0);
		if (CPD01.CND_TP_CD_LIST.equals(row.getCndTpCd())) {
			SmplListCndVal val = new SmplListCndVal();
			val.setListCdList(_split(row.getListCdCntnt()));
			return val;
		} else if (CPD01.CND_TP_CD_RANGE.equals(row.getCndTpCd())) {
			SmplRngCndVal val = new SmplRngCndVal();
			val.setMinVal(row.getMinVal());
			val.setMaxVal(row.getMaxVal());
			val.setBsicVal(row.getBsicVal());
			val.setMsurUnitCd(row.getMsurUnitCd());
			return val;
		} else if (CPD01.CND_TP_CD_INTEREST.equals(row.getCndTpCd())) {
			SmplIntCndVal val = new SmplIntCndVal();
			val.setBsicIntRt(row.getBsicIntRt());
			val.setIntRtAplyWayCd(row.getIntRtAplyWayCd());
			val.setIntRtDataTpCd(row.getIntRtDataTpCd());
			val.setVarIntRtAplyCyclCnt(row.getVarIntRtAplyCyclCnt());
			val.setVarIntRtAplyWayCd(row.getVarIntRtAplyWayCd());
			val.setVarIntRtCyclCalcnBaseCd(row.getVarIntRtCyclCalcnBaseCd());
			return val;
		}
		return null;
	}

	/**
	 * A simple condition's default value as text: the first list code, the basic value or the
	 * basic rate; null for a complex condition or none set.
	 */
	private String _getDefaultVal() {
		CndVal val = getCndVal();
		if (val instanceof SmplListCndVal) {
			List<String> codes = ((SmplListCndVal) val).getListCdList();
			return codes.isEmpty() ? null : codes.get(0);
		} else if (val instanceof SmplRngCndVal) {
			return _toText(((SmplRngCndVal) val).getBsicVal());
		} else if (val instanceof SmplIntCndVal) {
			return _toText(((SmplIntCndVal) val).getBsicIntRt());
		}
		return null;
	}

	/** A number as plain text without trailing zeros: 12.0000000000 gives "12". */
	private static String _toText(BigDecimal num) {
		return num == null ? null : num.stripTrailingZeros().toPlainString();
	}

	/** Codes joined by commas, blanks around them dropped; an empty text gives an empty list. */
	private static List<String> _split(String joined) {
		List<String> codes = new ArrayList<String>();
		if (StringUtils.isEmpty(joined)) {
			return codes;
		}
		for (String code : joined.split(SEPARATOR)) {
			codes.add(code.trim());
		}
		return codes;
	}
}
