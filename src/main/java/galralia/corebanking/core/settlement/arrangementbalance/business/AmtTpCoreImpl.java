package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StAmtTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StAmtTpMDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.AmtTpCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class AmtTpCoreImpl.
 */
@BxmCategory(logicalName = "Amount Type")
@CbbClassInfo(classType = "BO")
public class AmtTpCoreImpl implements AmtTpCore {
	
	/** The logger. */
	final Logger logger = LoggerFactory.getLogger(getClass());

	/** The st amt tp cd. */
	private StAmtTpMDso stAmtTpCd;

	/** The st data cache manager. */
	private StDataCacheManager stDataCacheManager;

	/**
	 * Get Amount Type.
	 *
	 * @param amtTpCd the amt tp cd
	 * @return the amount type
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get Amount Type")
	public AmtTpDtlIO getAmountType(String amtTpCd) throws BizApplicationException {

		// An empty code fails here with AAPCME0006, before either the cache or the table is read.
		_checkAmountTypeCode(amtTpCd);

		// Retrieve amount type from cache
		StAmtTpMIO stAmtTpCdIO = (StAmtTpMIO) _getStDataCacheManager().getCacheData("AmtTpCache", amtTpCd);
		// On a cache miss the row is loaded, its uppermost code is derived, and then it is cached.
		// A cache hit is returned as stored.
		if (stAmtTpCdIO == null) {
			stAmtTpCdIO = _getStAmtTpCdDso().select(amtTpCd);
			if (stAmtTpCdIO == null) {
				// An unknown code throws AAPSTE0076 and nothing is cached, so a later lookup of
				// the same code reads the table again.
				throw new BizApplicationException("AAPSTE0076", new Object[] { amtTpCd });
			}

			// This must be set before saveCache so the cached entry carries its uppermost code.
			// getUpperMostAmountTypeCode reads only this field.
			stAmtTpCdIO.setMostUpAmtTpCd(_getUpperMostAmountTypeCode(stAmtTpCdIO));
			_getStDataCacheManager().saveCache("AmtTpCache", amtTpCd, stAmtTpCdIO);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug("getAmountType from memory : {}", stAmtTpCdIO);
			}
		}

		// Returns a new DTO, so a caller's setters never change the cached StAmtTpMIO.
		return _setAmtTpDtlIO(stAmtTpCdIO);
	}
	
	/**
	 * _get uppermost amount type code.
	 *
	 * @param stAmtTpCdIO the st amt tp cd io
	 * @return the string
	 * @throws BizApplicationException the biz application exception
	 */
	private String _getUpperMostAmountTypeCode(StAmtTpMIO stAmtTpCdIO) throws BizApplicationException {
		// Walks up the upAmtTpCd chain. The chain must end at a code whose upAmtTpCd is empty; a
		// chain that loops back on itself without a known uppermost code never ends. A missing
		// parent throws AAPSTE0076.
		String upAmtTpCd = stAmtTpCdIO.getUpAmtTpCd();
		List<StAmtTpMIO> stAmtTpCdIOList = new ArrayList<StAmtTpMIO>();
		
		boolean loop = true;
		do {
			if (!StringUtils.isEmpty(upAmtTpCd)) {
				// The parameter is reused, so after the loop it holds the last ancestor visited,
				// which is the root.
				stAmtTpCdIO = _getAmountType(upAmtTpCd);
				// Return the parent's uppermost amount type code if it is already known
				if(!StringUtils.isEmpty(stAmtTpCdIO.getMostUpAmtTpCd())) {
					// Returns early. Ancestors collected so far are not updated or re-cached in
					// this case.
					return stAmtTpCdIO.getMostUpAmtTpCd();
				}				
				stAmtTpCdIOList.add(stAmtTpCdIO);
				upAmtTpCd = stAmtTpCdIO.getUpAmtTpCd();
			} else {
				loop = false;
			}
		} while (loop);
		
		//Assume that this is  upTop Amount Type 
		//Set upperTopAmtTpCd value on several amount types 
		for (StAmtTpMIO io : stAmtTpCdIOList) {
			// For example, with C under B under A: the list holds B and A, and both get A and are
			// cached. A top-level code has an empty list and returns its own code.
			io.setMostUpAmtTpCd(stAmtTpCdIO.getAmtTpCd());					
			_getStDataCacheManager().saveCache("AmtTpCache", io.getAmtTpCd(), io);
		}
		return stAmtTpCdIO.getAmtTpCd();
	}
	
	/**
	 * get amount type.
	 *
	 * @param amtTpCd the amt tp cd
	 * @return the amount type
	 * @throws BizApplicationException the biz application exception
	 */
	private StAmtTpMIO _getAmountType(String amtTpCd) throws BizApplicationException {

		// Unlike getAmountType, this neither derives the uppermost code nor caches a table hit;
		// the caller saves it.
		_checkAmountTypeCode(amtTpCd);

		// Retrieve amount type from cache
		StAmtTpMIO stAmtTpCdIO = (StAmtTpMIO) _getStDataCacheManager().getCacheData("AmtTpCache", amtTpCd);
		if (stAmtTpCdIO == null) {
			stAmtTpCdIO = _getStAmtTpCdDso().select(amtTpCd);
			if (stAmtTpCdIO == null) {
				throw new BizApplicationException("AAPSTE0076", new Object[] { amtTpCd });
			}
		}

		return stAmtTpCdIO;
	}
	
	/**
	 * Get uppermost amount type code.
	 *
	 * @param amtTpCd the amtTpCd
	 * @return the upper most amount type code
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get UppermostAmount Type")
	public String getUpperMostAmountTypeCode(String amtTpCd) throws BizApplicationException {
		// Goes through getAmountType so that a cache miss fills in the uppermost code first.
		AmtTpDtlIO amtTpDtlIO = getAmountType(amtTpCd);
		return amtTpDtlIO.getMostUpAmtTpCd();
	}

	/**
	 * Get lower amount type list.
	 *
	 * @param amtTpCd the amtTpCd
	 * @return the list amount type
	 * @throws BizApplicationException the biz application exception
	 */
	@BxmCategory(logicalName = "Get Lower Amount Type List")	
	public List<AmtTpDtlIO> getListLowerAmountType(String amtTpCd) throws BizApplicationException {
		List<AmtTpDtlIO> amtTpList = new ArrayList<AmtTpDtlIO>();
		for (AmtTpDtlIO amtTpDtlIO : _getLowerAmtTpCdAll(amtTpCd) ) {
			amtTpList.add(amtTpDtlIO);
		}
		return amtTpList;
	}	

	/**
	 * _get all lower amount type.
	 *
	 * @param amtTpCd the amt tp cd
	 * @return the lower list
	 * @throws BizApplicationException the biz application exception
	 */
	private List<AmtTpDtlIO> _getLowerAmtTpCdAll(String amtTpCd) throws BizApplicationException {
		// Depth-first: each child is followed by all of its descendants before its next sibling.
		// The list excludes amtTpCd itself. There is one query per node, and recursion depth
		// equals tree depth.
		List<AmtTpDtlIO> lowerChildList = new ArrayList<AmtTpDtlIO>();
		
		List<StAmtTpMIO> lowerList = _getLowerAmtTpCd(amtTpCd);
		if (!lowerList.isEmpty()) {
			for (StAmtTpMIO stAmtTpCdIO : lowerList) {
				lowerChildList.add(_setAmtTpDtlIO(stAmtTpCdIO));
				if (!"".equals(stAmtTpCdIO.getUpAmtTpCd())) {
						List<AmtTpDtlIO> lowerGrandChildList = _getLowerAmtTpCdAll(stAmtTpCdIO.getAmtTpCd());
						if (!lowerGrandChildList.isEmpty()) {
							for (AmtTpDtlIO grandChild : lowerGrandChildList) {
								lowerChildList.add(grandChild);
							}
						}
				}
			}
		}			
			
		return lowerChildList;
	}	
	
	/**
	 * _get lower amount type.
	 *
	 * @param amtTpCd the amt tp cd
	 * @return the lower list
	 * @throws BizApplicationException the biz application exception
	 */
	private List<StAmtTpMIO> _getLowerAmtTpCd(String amtTpCd) throws BizApplicationException {

		List<StAmtTpMIO> lowerList = _getStAmtTpCdDso().selectListByUpperAmtTpCd(amtTpCd);
		if (lowerList == null) {
			// A null result from the DSO becomes an empty list, so callers can iterate without a
			// null check.
			return new ArrayList<StAmtTpMIO>();
		} else {
			return lowerList;
		}

	}	

	/**
	 * _check amount type code.
	 *
	 * @param amtTpCd the amt tp cd
	 * @throws BizApplicationException the biz application exception
	 */
	private void _checkAmountTypeCode(String amtTpCd) throws BizApplicationException {
		if (StringUtils.isEmpty(amtTpCd)) {
			throw new BizApplicationException("AAPCME0006", new Object[] { "amtTpCd" });
		}

	}

	/**
	 * _set amt tp dtl io.
	 *
	 * @param stAmtTpCdIO the st amt tp cd io
	 * @return the amt tp dtl io
	 * @throws BizApplicationException the biz application exception
	 */
	private AmtTpDtlIO _setAmtTpDtlIO(StAmtTpMIO stAmtTpCdIO) throws BizApplicationException {
		AmtTpDtlIO amtTpDtlIO = new AmtTpDtlIO();
		amtTpDtlIO.setAmtTpCd(stAmtTpCdIO.getAmtTpCd());
		amtTpDtlIO.setAmtTpCdNm(stAmtTpCdIO.getAmtTpCdNm());
		amtTpDtlIO.setAcctgPrcsYn(stAmtTpCdIO.getAcctgPrcsYn());
		amtTpDtlIO.setActvYn(stAmtTpCdIO.getActvYn());
		amtTpDtlIO.setDpstWhdrwlDscd(stAmtTpCdIO.getDpstWhdrwlDscd());
		amtTpDtlIO.setUpAmtTpCd(stAmtTpCdIO.getUpAmtTpCd());		
		amtTpDtlIO.setLastChngTmstmp(stAmtTpCdIO.getLastChngTmstmp());
		amtTpDtlIO.setLastChngGuid(stAmtTpCdIO.getLastChngGuid());
		amtTpDtlIO.setMostUpAmtTpCd(stAmtTpCdIO.getMostUpAmtTpCd());

		return amtTpDtlIO;
	}

	/**
	 * _get st amt tp cd dso.
	 *
	 * @return the st amt tp cd dso
	 */
	private StAmtTpMDso _getStAmtTpCdDso() {
		// Looked up on first use and then kept in the field.
		if (stAmtTpCd == null) {
			stAmtTpCd = CbbApplicationContext.getBean(StAmtTpMDso.class, stAmtTpCd);
		}
		return stAmtTpCd;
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
