package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StAmtTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StAmtTpMDso;
import galralia.corebanking.core.settlement.configuration.interfaces.AmtTpMgmt;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.AmtTpMgmtIO;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.StAmtTpSrchListKey;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;
import bxm.container.annotation.BxmBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class AmtTpMgmtImpl.
 */

@BxmBean
@BxmCategory(logicalName = "Amount Type")
@CbbClassInfo(classType = "BO")
public final class AmtTpMgmtImpl implements AmtTpMgmt {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/** The st amt tp cd. */
	private StAmtTpMDso stAmtTpCd;

	/** The cmn context. */
	private CmnContextCore cmnContext;

	/** The st data cache manager. */
	private StDataCacheManager stDataCacheManager;

	/**
	 * Register amount type.
	 *
	 * @param in the amt tp dtl io
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Register Amount Type")
	public void registerAmountType(AmtTpMgmtIO in) throws BizApplicationException {
		// Check input data
		_checkStAmtTpInput(in);

		// Execute Insert SQL
		int result = _getStAmtTpCdDso().insert(_setStAmtTpCdIO(in));

		// Zero inserted rows fails with AAPACE1002. No cache entry is cleared, because an unknown
		// code is never cached by getAmountType.
		if (result == 0) {
			throw new BizApplicationException("AAPACE1002", (Object[]) null);
		}
	}

	/**
	 * Modify amount type.
	 *
	 * @param in the amt tp dtl io
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Modify Amount Type")
	public void modifyAmountType(AmtTpMgmtIO in) throws BizApplicationException {
		// Check input data
		_checkStAmtTpInput(in);

		// Select target
		StAmtTpMIO stAmtTpCdIO = _getStAmtTpCdDso().select(in.getAmtTpCd());
		if (stAmtTpCdIO == null) {
			throw new BizApplicationException("AAPACE1001", (Object[]) null);
		}

		// Set data to update
		_getCmnContext().setHeaderColumn(stAmtTpCdIO);		
		// Only these business fields change. The code and any other loaded column are written back
		// as selected.
		stAmtTpCdIO.setAmtTpCdNm(in.getAmtTpCdNm());
		stAmtTpCdIO.setAcctgPrcsYn(in.getAcctgPrcsYn());
		stAmtTpCdIO.setActvYn(in.getActvYn());
		stAmtTpCdIO.setDpstWhdrwlDscd(in.getDpstWhdrwlDscd());
		stAmtTpCdIO.setUpAmtTpCd(in.getUpAmtTpCd());

		// Execute Update SQL
		int result = _getStAmtTpCdDso().update(stAmtTpCdIO);

		// On zero updated rows this throws before the cache clear, so the cached entry is left
		// unchanged.
		if (result == 0) {
			throw new BizApplicationException("AAPACE1001", (Object[]) null);
		}

		// Clear all cached entries, since descendants hold a derived uppermost code
		_getStDataCacheManager().clearInstanceCache("AmtTpCache", null);
	}

	/**
	 * Remove amount type.
	 *
	 * @param in the amt tp dtl io
	 * @return the int
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Remove Amount Type")
	public int removeAmountType(AmtTpMgmtIO in) throws BizApplicationException {

		// Execute Delete SQL
		int result = _getStAmtTpCdDso().delete(_setStAmtTpCdIO(in));

		if (result == 0) {
			throw new BizApplicationException("AAPSTE0047", (Object[]) null);
		}

		// Passes no key, as modifyAmountType does, so every cached code is cleared. This runs
		// only after at least one row is deleted.
		_getStDataCacheManager().clearInstanceCache("AmtTpCache", null);

		return result;
	}

	/**
	 * Get list amount type.
	 *
	 * @param stAmtTpSrchListKey the st amt tp srch list key
	 * @return the list amount type
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get Settlement Amount Type List")
	public List<AmtTpMgmtIO> getListAmountType(StAmtTpSrchListKey stAmtTpSrchListKey) throws BizApplicationException {
		// Each row is copied into a new AmtTpMgmtIO, so the output never shares objects with the
		// DSO result.
		List<AmtTpMgmtIO> amtTpDtlIOList = new ArrayList<AmtTpMgmtIO>();
		// Execute SQL to get amount type list by criteria
		List<StAmtTpMIO> stAmtTpCdIOList = _getStAmtTpCdDso().selectListStAmtTp(_setStAmtTpCdIO(stAmtTpSrchListKey));

		// Set data to outputList
		for (StAmtTpMIO stAmtTpCdIO : stAmtTpCdIOList) {
			amtTpDtlIOList.add(_setAmtTpDtlIO(stAmtTpCdIO));
		}
		return amtTpDtlIOList;
	}

	/**
	 * _check st amt tp input.
	 *
	 * @param amtTpDtlIO the amt tp dtl io
	 * @throws BizApplicationException the biz application exception
	 */
	private void _checkStAmtTpInput(AmtTpMgmtIO amtTpDtlIO) throws BizApplicationException {
		// Checks run in this order, so only the first missing field is reported. dpstWhdrwlDscd
		// and upAmtTpCd are optional. An empty upAmtTpCd makes the type a root when AmtTpCoreImpl
		// walks the hierarchy.
		_checkAmountTypeCode(amtTpDtlIO.getAmtTpCd());

		// amtTpCdNm is required
		if (StringUtils.isEmpty(amtTpDtlIO.getAmtTpCdNm())) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "amtTpCdNm" });
		}

		// acctgPrcsYn is required
		if (StringUtils.isEmpty(amtTpDtlIO.getAcctgPrcsYn())) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "acctgPrcsYn" });
		}

		// actvYn is required
		if (StringUtils.isEmpty(amtTpDtlIO.getActvYn())) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "actvYn" });
		}

	}

	/**
	 * _check amount type code.
	 *
	 * @param amtTpCd the amt tp cd
	 * @throws BizApplicationException the biz application exception
	 */
	private void _checkAmountTypeCode(String amtTpCd) throws BizApplicationException {
		// amtTpCd is required
		if (StringUtils.isEmpty(amtTpCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "amtTpCd" });
		}

	}

	/**
	 * _set st amt tp cd io.
	 *
	 * @param amtTpDtlIO the amt tp dtl io
	 * @return the st amt tp cd io
	 * @throws BizApplicationException the biz application exception
	 */
	private StAmtTpMIO _setStAmtTpCdIO(AmtTpMgmtIO amtTpDtlIO) throws BizApplicationException {
		StAmtTpMIO stAmtTpCdIO = new StAmtTpMIO();
		// Header columns are set on the new object before the business fields. mostUpAmtTpCd is
		// never set here, because AmtTpCoreImpl derives it.
		_getCmnContext().setHeaderColumn(stAmtTpCdIO);
		stAmtTpCdIO.setAmtTpCd(amtTpDtlIO.getAmtTpCd());
		stAmtTpCdIO.setAmtTpCdNm(amtTpDtlIO.getAmtTpCdNm());
		stAmtTpCdIO.setAcctgPrcsYn(amtTpDtlIO.getAcctgPrcsYn());
		stAmtTpCdIO.setActvYn(amtTpDtlIO.getActvYn());
		stAmtTpCdIO.setDpstWhdrwlDscd(amtTpDtlIO.getDpstWhdrwlDscd());
		stAmtTpCdIO.setUpAmtTpCd(amtTpDtlIO.getUpAmtTpCd());

		return stAmtTpCdIO;
	}

	/**
	 * _set st amt tp cd io.
	 *
	 * @param stAmtTpSrchListKey the st amt tp srch list key
	 * @return the st amt tp cd io
	 */
	private StAmtTpMIO _setStAmtTpCdIO(StAmtTpSrchListKey stAmtTpSrchListKey) {
		// Only these four fields are filled in. Header columns, actvYn and dpstWhdrwlDscd are left
		// unset on the criteria object.
		StAmtTpMIO stAmtTpCdIO = new StAmtTpMIO();
		stAmtTpCdIO.setAmtTpCd(stAmtTpSrchListKey.getAmtTpCd());
		stAmtTpCdIO.setAmtTpCdNm(stAmtTpSrchListKey.getAmtTpCdNm());
		stAmtTpCdIO.setAcctgPrcsYn(stAmtTpSrchListKey.getAcctgPrcsYn());
		stAmtTpCdIO.setUpAmtTpCd(stAmtTpSrchListKey.getUpAmtTpCd());

		return stAmtTpCdIO;
	}

	/**
	 * _set amt tp dtl io.
	 *
	 * @param stAmtTpCdIO the st amt tp cd io
	 * @return the amt tp dtl io
	 * @throws BizApplicationException the biz application exception
	 */
	private AmtTpMgmtIO _setAmtTpDtlIO(StAmtTpMIO stAmtTpCdIO) throws BizApplicationException {
		AmtTpMgmtIO amtTpDtlIO = new AmtTpMgmtIO();
		amtTpDtlIO.setAmtTpCd(stAmtTpCdIO.getAmtTpCd());
		amtTpDtlIO.setAmtTpCdNm(stAmtTpCdIO.getAmtTpCdNm());
		amtTpDtlIO.setAcctgPrcsYn(stAmtTpCdIO.getAcctgPrcsYn());
		amtTpDtlIO.setActvYn(stAmtTpCdIO.getActvYn());
		amtTpDtlIO.setDpstWhdrwlDscd(stAmtTpCdIO.getDpstWhdrwlDscd());
		amtTpDtlIO.setUpAmtTpCd(stAmtTpCdIO.getUpAmtTpCd());
		amtTpDtlIO.setLastChngTmstmp(stAmtTpCdIO.getLastChngTmstmp());
		amtTpDtlIO.setLastChngGuid(stAmtTpCdIO.getLastChngGuid());
		// Copies mostUpAmtTpCd as the row holds it; this class does not derive it.
		amtTpDtlIO.setMostUpAmtTpCd(stAmtTpCdIO.getMostUpAmtTpCd());

		return amtTpDtlIO;
	}

	/**
	 * _get st amt tp cd dso.
	 *
	 * @return the st amt tp cd dso
	 */
	private StAmtTpMDso _getStAmtTpCdDso() {
		if (stAmtTpCd == null) {
			stAmtTpCd = CbbApplicationContext.getBean(StAmtTpMDso.class, stAmtTpCd);
		}
		return stAmtTpCd;
	}

	/**
	 * _get cmn context.
	 *
	 * @return the cmn context
	 */
	private CmnContextCore _getCmnContext() {
		// Looked up on first use and then kept in the field.
		if (cmnContext == null) {
			cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
		}
		return cmnContext;
	}

	/**
	 * _get st data cache manager.
	 *
	 * @return the st data cache manager
	 */
	private StDataCacheManager _getStDataCacheManager() {
		if (stDataCacheManager == null) {
			stDataCacheManager = CbbApplicationContext.getBean(StDataCacheManager.class, stDataCacheManager);
		}
		return stDataCacheManager;
	}

}
