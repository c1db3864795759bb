/*
 * Returns the detail of one balance type by code. The row is read from BalTpCache through
 * StDataCacheManager; on a miss it is loaded from StBalTpMDso and then stored in the cache. A null
 * or empty code and an unknown code both end in a BizApplicationException. Each call builds a new
 * BalTpDtlIO from the row, with the display name looked up through TrnsfrLng. Collaborators are
 * fetched from CbbApplicationContext on first use.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.applicationcommon.dictionary.interfaces.TrnsfrLng;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.CdNbrCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StBalTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StBalTpMDso;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalTpDtlIO;
import galralia.corebanking.core.settlement.settlement.business.StDataCacheManager;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.common.util.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * BalTpCoreImpl
 * </pre>
 */
@BxmCategory(logicalName = "Balance Type")
@CbbClassInfo(classType = "BO")
public class BalTpCoreImpl {
    //-----------------------------------------------------------------------------
    // Global Variables
    //-----------------------------------------------------------------------------
    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * These fields are filled on first use by the underscore getters below, not at construction.
     */
    private StBalTpMDso stBalTpCd;
    private TrnsfrLng trnsfrLng;
    private StDataCacheManager stDataCacheManager;

    //-----------------------------------------------------------------------------
    // Public Methods
    //-----------------------------------------------------------------------------
    /**
     * 잔액종류 상세 조회
     * @param balTpCd 잔액종류코드
     * @return BalTpDtlIO 잔액종류상세IO
     * @throws BizApplicationException BizApplicationException
     */
    @BxmCategory(logicalName = "Get Balance Type")
    public BalTpDtlIO getBalType(String balTpCd) throws BizApplicationException {
        // 잔액종류 코드 Check
        this._checkBalTypeCode(balTpCd);

        // The code is validated before the cache read, so an empty key never reaches the cache or
        // the DSO. On a cache hit no database select happens.
        StBalTpMIO stBalTpCdIO = (StBalTpMIO)_getStDataCacheManager().getCacheData("BalTpCache", balTpCd);

        if (stBalTpCdIO == null) {
            stBalTpCdIO = _getStBalTpCdDso().select(balTpCd);

            // Only rows that were found are cached. A code missing from the DSO is queried again
            // on every request and throws AAPSTE0005 each time, with the code as the message
            // argument.
            if (stBalTpCdIO == null) {
                // 잔액종류[{0}]가 존재하지 않습니다.
                throw new BizApplicationException("AAPSTE0005", new Object[] { balTpCd });
            } else {
                // 해당 정보를 메모리에 저장한다.
                _getStDataCacheManager().saveCache("BalTpCache", balTpCd, stBalTpCdIO);
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("getBalanceType from memory : {}", stBalTpCdIO);
            }
        }

        // The cached path and the freshly loaded path share this mapping, so every call returns a
        // new BalTpDtlIO object.
        return _setBalTpDtlIO(stBalTpCdIO);
    }

    //-----------------------------------------------------------------------------
    // private Methods
    //-----------------------------------------------------------------------------
    /**
     * 잔액종류 코드 검증 (공백 및 Null Check)
     * @param balTpCd 잔액종류코드
     * @throws BizApplicationException BizApplicationException
     */
    private void _checkBalTypeCode(String balTpCd) throws BizApplicationException {
        // StringUtils.isEmpty rejects both null and the empty string. The error argument names the
        // field as @balTpCd.
        if (StringUtils.isEmpty(balTpCd)) {
            // 필수입력 항목을 확인해 주십시요[{0}]
            throw new BizApplicationException("AAPCME0006", new Object[] { "@balTpCd" });
        }
    }

    /**
     * 잔액종류 상세 IO 셋팅
     * @param stBalTpCdIO 잔액상세종류IO
     * @return BalTpDtlIO 잔액종류상세IO
     * @throws BizApplicationException BizApplicationException
     */
    private BalTpDtlIO _setBalTpDtlIO(StBalTpMIO stBalTpCdIO) throws BizApplicationException {
        BalTpDtlIO balTpDtlIO = new BalTpDtlIO();
        balTpDtlIO.setBalTpCd(stBalTpCdIO.getBalTpCd());
        // The translation key is the BALANCE_TYPE_CD enum value with the balance type code
        // appended, so code 01 yields that value followed by 01. The name is resolved on every
        // call and is not cached with the row.
        balTpDtlIO.setBalTpCdNm(_getTrnsfrLng().getTransferLanguage(CCM01.TRANS_CODE_VAL,
                                                                    CdNbrCoreEnum.BALANCE_TYPE_CD.getValue()
                                                                    + stBalTpCdIO.getBalTpCd()));
        balTpDtlIO.setBalTpDscd(stBalTpCdIO.getBalTpDscd());
        balTpDtlIO.setBalInitzCyclCd(stBalTpCdIO.getBalInitzCyclCd());
        balTpDtlIO.setBalInitzBaseDayDscd(stBalTpCdIO.getBalInitzBaseDayDscd());
        balTpDtlIO.setRefBalTpCd(stBalTpCdIO.getRefBalTpCd());
        balTpDtlIO.setRefBalUseTmCd(stBalTpCdIO.getRefBalUseTmCd());
        balTpDtlIO.setBalUpdtWayCd(stBalTpCdIO.getBalUpdtWayCd());
        balTpDtlIO.setBalUpdtDpstWhdrwlDscd(stBalTpCdIO.getBalUpdtDpstWhdrwlDscd());
        balTpDtlIO.setBalUpdtClassNm(stBalTpCdIO.getBalUpdtClassNm());
        balTpDtlIO.setUpdtJdgmntMthdNm(stBalTpCdIO.getUpdtJdgmntMthdNm());
        balTpDtlIO.setActvYn(stBalTpCdIO.getActvYn());
        balTpDtlIO.setLastChngTmstmp(stBalTpCdIO.getLastChngTmstmp());
        balTpDtlIO.setLastChngGuid(stBalTpCdIO.getLastChngGuid());

        return balTpDtlIO;
    }

    /**
     * StBalTpMDso Method: _getStBalTpCdDso
     * @return StBalTpMDso
     */
    private StBalTpMDso _getStBalTpCdDso() {
        // On the first call the DSO is looked up from CbbApplicationContext and kept. The
        // TrnsfrLng and StDataCacheManager getters work the same way.
        if (stBalTpCd == null) {
            stBalTpCd = (StBalTpMDso)CbbApplicationContext.getBean(StBalTpMDso.class, stBalTpCd);
        }
        return stBalTpCd;
    }

    /**
     * TrnsfrLng Method: _getTrnsfrLng
     * @return TrnsfrLng
     */
    private TrnsfrLng _getTrnsfrLng() {
        if (trnsfrLng == null) {
            trnsfrLng = (TrnsfrLng)CbbApplicationContext.getBean(TrnsfrLng.class, trnsfrLng);
        }
        return trnsfrLng;
    }

    private StDataCacheManager _getStDataCacheManager() {
        if (stDataCacheManager == null) {
            stDataCacheManager =
                    (StDataCacheManager)CbbApplicationContext.getBean(StDataCacheManager.class, stDataCacheManager);
        }
        return stDataCacheManager;
    }
}
