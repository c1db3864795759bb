package galralia.corebanking.core.arrangement.arrangementcondition.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.ArrIntRtD;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.ArrIntRtTierD;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrIntRtDIO;
import galralia.corebanking.core.arrangement.arrangementcondition.dao.dto.ArrIntRtTierDIO;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.ArrIntRtCoreProvider;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRt;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtCoreIn;
import galralia.corebanking.core.arrangement.arrangementcondition.interfaces.dto.ArrIntRtTierElmnt;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The arrangement's interest rates from ARR_INT_RT_D, one row per rate period (START_DT up to,
 * not including, END_DT; an empty END_DT is open) and rate sequence, with the tier elements of
 * each rate from ARR_INT_RT_TIER_D.
 */
@BxmBean
@BxmCategory(logicalName = "Arrangement Interest Rate Provider")
@CbbClassInfo(classType = "BO")
public class ArrIntRtCoreProviderImpl implements ArrIntRtCoreProvider {

	/** END_DT of an open rate period. */
	private static final String OPEN_END_DT = "99991231";

	private ArrIntRtD arrIntRtD;
	private ArrIntRtTierD arrIntRtTierD;
	private CmnContextCore cmnContext;

	/**
	 * The rates whose periods overlap startDt up to endDt (a single day when they are equal; the
	 * processing date, else the transaction date, when startDt is empty). A parameter of the input
	 * (a condition code and a list code) keeps only the rates whose tier element on that
	 * condition, if any, has that list code.
	 */
	@Override
	public List<ArrIntRt> getArrRate(ArrIntRtCoreIn in) throws BizApplicationException {
		String startDt = in.getStartDt();
		if (startDt == null || startDt.isEmpty()) {
			startDt = in.getPrcsDt() == null || in.getPrcsDt().isEmpty() ? _getCmnContext().getTxDate() : in.getPrcsDt();
		}
		String endDt = in.getEndDt() == null || in.getEndDt().compareTo(startDt) < 0 ? startDt : in.getEndDt();

		List<ArrIntRt> out = new ArrayList<ArrIntRt>();
		for (ArrIntRt rt : _getRates(in.getArrCore(), in.getPdIntRtStrctrClCd().getValue())) {
			boolean overlaps = startDt.equals(endDt)
					? rt.getStartDt().compareTo(startDt) <= 0 && rt.getEndDt().compareTo(startDt) > 0
					: rt.getStartDt().compareTo(endDt) < 0 && rt.getEndDt().compareTo(startDt) > 0;
			if (overlaps && _matchesParms(rt, in.getParmValMap())) {
				out.add(rt);
			}
		}
		return out;
	}

	/**
	 * The rates in force on the transaction date; when none is, those of the latest period that
	 * started before it, else those of the first period.
	 */
	@Override
	public List<ArrIntRt> getArrNormalInterestRate(ArrangementCore arr, String pdIntRtStrctrClCd)
			throws BizApplicationException {
		String txDt = _getCmnContext().getTxDate();
		List<ArrIntRt> rates = _getRates(arr, pdIntRtStrctrClCd);

		String periodStartDt = null;
		for (ArrIntRt rt : rates) {
			if (rt.getStartDt().compareTo(txDt) <= 0) {
				periodStartDt = rt.getStartDt();
			}
		}
		if (periodStartDt == null && !rates.isEmpty()) {
			periodStartDt = rates.get(0).getStartDt();
		}

		List<ArrIntRt> out = new ArrayList<ArrIntRt>();
		for (ArrIntRt rt : rates) {
			if (rt.getStartDt().equals(periodStartDt)) {
				out.add(rt);
			}
		}
		return out;
	}

	/** All rates of the rate structure by start date and rate sequence, each with its tiers. */
	private List<ArrIntRt> _getRates(ArrangementCore arr, String pdIntRtStrctrClCd) throws BizApplicationException {
		ArrIntRtDIO key = new ArrIntRtDIO();
		key.setInstCd(arr.getInstCd());
		key.setArrId(arr.getArrId());
		key.setPdIntRtStrctrClCd(pdIntRtStrctrClCd);

		List<ArrIntRt> out = new ArrayList<ArrIntRt>();
		for (ArrIntRtDIO row : _getArrIntRtD().selectList(key)) {
			ArrIntRt rt = new ArrIntRt();
			rt.setStartDt(row.getStartDt());
			rt.setEndDt(row.getEndDt() == null || row.getEndDt().isEmpty() ? OPEN_END_DT : row.getEndDt());
			rt.setAplyRt(row.getAplyRt());
			rt.setTierElmntList(_getTiers(row));
			rt.setRtElmntList(new ArrayList<ArrIntRt>());
			out.add(rt);
		}
		return out;
	}

	private List<ArrIntRtTierElmnt> _getTiers(ArrIntRtDIO rate) throws BizApplicationException {
		ArrIntRtTierDIO key = new ArrIntRtTierDIO();
		key.setInstCd(rate.getInstCd());
		key.setArrId(rate.getArrId());
		key.setPdIntRtStrctrClCd(rate.getPdIntRtStrctrClCd());
		key.setStartDt(rate.getStartDt());
		key.setRtSeq(rate.getRtSeq());

		List<ArrIntRtTierElmnt> out = new ArrayList<ArrIntRtTierElmnt>();
		for (ArrIntRtTierDIO row : _getArrIntRtTierD().selectList(key)) {
			ArrIntRtTierElmnt tier = new ArrIntRtTierElmnt();
			tier.setCndCd(row.getCndCd());
			tier.setListCd(row.getListCd());
			tier.setMinVal(row.getMinVal());
			tier.setMaxVal(row.getMaxVal());
			tier.setMsurUnitCd(row.getMsurUnitCd());
			tier.setBlwUndrDscd(row.getBlwUndrDscd());
			out.add(tier);
		}
		return out;
	}

	private boolean _matchesParms(ArrIntRt rt, Map<String, String> parms) {
		if (parms == null) {
			return true;
		}
		for (Map.Entry<String, String> parm : parms.entrySet()) {
			for (ArrIntRtTierElmnt tier : rt.getTierElmntList()) {
				if (parm.getKey().equals(tier.getCndCd()) && tier.getListCd() != null
						&& !tier.getListCd().equals(parm.getValue())) {
					return false;
				}
			}
		}
		return true;
	}

	private ArrIntRtD _getArrIntRtD() {
		if (arrIntRtD == null) {
			arrIntRtD = CbbApplicationContext.getBean(ArrIntRtD.class, arrIntRtD);
		}
		return arrIntRtD;
	}

	private ArrIntRtTierD _getArrIntRtTierD() {
		if (arrIntRtTierD == null) {
			arrIntRtTierD = CbbApplicationContext.getBean(ArrIntRtTierD.class, arrIntRtTierD);
		}
		return arrIntRtTierD;
	}

	private CmnContextCore _getCmnContext() {
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}
}
