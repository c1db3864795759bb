/*
 * Manages balance type definitions. The register, remove and modify calls turn a BalTpMgmtIO into
 * a StBalTpMIO row and write it through StBalTpMDso, and the list call turns the DSO's rows back
 * into BalTpMgmtIO objects. Register and modify first run the same required-field check, and any
 * write that reports zero affected rows ends in a BizApplicationException. Remove and modify then
 * call StDataCacheManager.clearInstanceCache for BalTpCache. The DSO, common context and cache
 * manager are looked up lazily and kept in fields for reuse.
 */
package galralia.corebanking.core.settlement.arrangementbalance.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StBalTpMIO;
import galralia.corebanking.core.settlement.arrangementbalance.dso.StBalTpMDso;
import galralia.corebanking.core.settlement.configuration.interfaces.BalTpMgmt;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalTpMgmtIO;
import galralia.corebanking.core.settlement.configuration.interfaces.dto.BalTpSrchListKey;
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
 * 
 * Implementation of BalTpMgmt 
 */
@BxmBean
@BxmCategory(logicalName = "Balance Type")
@CbbClassInfo(classType = "BO")
public final class BalTpMgmtImpl implements BalTpMgmt
{
    /**
     * Logger.
     */
    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * DSO used for every balance type read and write; it stays null until the first call to
     * _getStBalTpCdDso.
     */
    private StBalTpMDso stBalTpCd;
    private CmnContextCore cmnContext;
    private StDataCacheManager stDataCacheManager;

    /**
     * Validates the input before anything is written, then inserts a new row built by
     * _setStBalTpCdIO. An insert reporting zero affected rows becomes error AAPACE1002. This
     * method clears no cache entry.
     */
    @Override
    @BxmCategory(logicalName = "Register Balance Type")
    public void registerBalType(BalTpMgmtIO in) throws BizApplicationException
    {
        _checkBalTypeInput(in);
        int result = _getStBalTpCdDso().insert(_setStBalTpCdIO(in));

        if (result == 0)
        {
            throw new BizApplicationException("AAPACE1002", null);
        }
    }

    /**
     * Deletes using the row that _setStBalTpCdIO builds from the input, without the required-field
     * check that register and modify run. A zero count throws AAPSTE0047 before the cache is
     * touched, so the cache is cleared only after at least one row was deleted.
     */
    @Override
    @BxmCategory(logicalName = "Remove Balance Type")
    public int removeBalType(BalTpMgmtIO in) throws BizApplicationException
    {
        int resultCount = _getStBalTpCdDso().delete(_setStBalTpCdIO(in));

        if (resultCount == 0)
        {
            throw new BizApplicationException("AAPSTE0047", null);
        }
        
        // Passes null as the key rather than the removed code, unlike modifyBalType, which passes
        // the specific code. The count is returned only after this call.
        _getStDataCacheManager().clearInstanceCache("BalTpCache", null);
        return resultCount;
    }

    /**
     * Loads the stored row by code and overwrites its business fields in place, so the key column
     * and any field not copied below keep their stored values.
     */
    @Override
    @BxmCategory(logicalName = "Modify Balance Type")
    public void modifyBalType(BalTpMgmtIO in) throws BizApplicationException
    {
        _checkBalTypeInput(in);
        StBalTpMIO stBalTpCdIO = _getStBalTpCdDso().select(in.getBalTpCd());
        if (stBalTpCdIO == null)
        {
            throw new BizApplicationException("AAPACE1001", null);
        }
        // The loaded row goes through the common context's setHeaderColumn before its business
        // fields are set, matching what _setStBalTpCdIO does for new rows.
        _getCmnContext().setHeaderColumn(stBalTpCdIO);

        stBalTpCdIO.setBalTpCdNm(in.getBalTpCdNm());
        stBalTpCdIO.setBalTpDscd(in.getBalTpDscd());
        stBalTpCdIO.setBalInitzCyclCd(in.getBalInitzCyclCd());
        stBalTpCdIO.setBalInitzBaseDayDscd(in.getBalInitzBaseDayDscd());
        stBalTpCdIO.setRefBalTpCd(in.getRefBalTpCd());
        stBalTpCdIO.setRefBalUseTmCd(in.getRefBalUseTmCd());
        stBalTpCdIO.setBalUpdtWayCd(in.getBalUpdtWayCd());
        stBalTpCdIO.setBalUpdtDpstWhdrwlDscd(in.getBalUpdtDpstWhdrwlDscd());
        stBalTpCdIO.setBalUpdtClassNm(in.getBalUpdtClassNm());
        stBalTpCdIO.setUpdtJdgmntMthdNm(in.getUpdtJdgmntMthdNm());
        stBalTpCdIO.setActvYn(in.getActvYn());

        // A zero update count reuses AAPACE1001, the same code thrown above when the row is
        // missing.
        int result = _getStBalTpCdDso().update(stBalTpCdIO);

        if (result == 0)
        {
            throw new BizApplicationException("AAPACE1001", null);
        }

        // Reached only after a successful update, because every failure above throws first. Only
        // the entry for this balance type code is cleared.
        _getStDataCacheManager().clearInstanceCache("BalTpCache", in.getBalTpCd());
    }

    /**
     * Builds a filter row from the search key, asks the DSO for matching rows and converts each
     * one with _getBalTpDtlIO, keeping the DSO's order. A DSO result with no rows gives an empty
     * list.
     */
    @Override
    @BxmCategory(logicalName = "Get Balance Type List")
    public List<BalTpMgmtIO> getListBalType(BalTpSrchListKey balTpSrchListKey) throws BizApplicationException
    {
        List<BalTpMgmtIO> balTpDtlIOList = new ArrayList<BalTpMgmtIO>();
        List<StBalTpMIO> stBalTpCdIOList = _getStBalTpCdDso().selectListStBalTpCd(_getBalTpCdIO(balTpSrchListKey));

        for(StBalTpMIO stBalTpCdIO : stBalTpCdIOList)
        {
            balTpDtlIOList.add(_getBalTpDtlIO(stBalTpCdIO));
        }

        return balTpDtlIOList;
    }

    /**
     * Copies every business field plus the last-change timestamp and GUID into the outgoing
     * object. Neither _setStBalTpCdIO nor modifyBalType copies those two fields back when writing.
     */
    private BalTpMgmtIO _getBalTpDtlIO(StBalTpMIO stBalTpCdIO) throws BizApplicationException
    {
        BalTpMgmtIO balTpDtlIO = new BalTpMgmtIO();

        balTpDtlIO.setBalTpCd(stBalTpCdIO.getBalTpCd());
        balTpDtlIO.setBalTpCdNm(stBalTpCdIO.getBalTpCdNm());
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
     * Only the code, name, reference balance type code and initialisation cycle code are set on
     * the filter row. Every other field stays as a new StBalTpMIO leaves it.
     */
    private StBalTpMIO _getBalTpCdIO(BalTpSrchListKey balTpSrchListKey)
    {
        StBalTpMIO stBalTpCdIO = new StBalTpMIO();

        stBalTpCdIO.setBalTpCd(balTpSrchListKey.getBalTpCd());
        stBalTpCdIO.setBalTpCdNm(balTpSrchListKey.getBalTpCdNm());
        stBalTpCdIO.setRefBalTpCd(balTpSrchListKey.getRefBalTpCd());
        stBalTpCdIO.setBalInitzCyclCd(balTpSrchListKey.getBalInitzCyclCd());

        return stBalTpCdIO;
    }

    private void _checkBalTypeCode(String balTpCd) throws BizApplicationException
    {
        if(StringUtils.isEmpty(balTpCd))
        {
            throw new BizApplicationException("AAPCME0006", new Object[] {"@balTpCd"});
        }
    }

    private void _checkBalTypeInput(BalTpMgmtIO balTpDtlIO) throws BizApplicationException
    {
        _checkBalTypeCode(balTpDtlIO.getBalTpCd());
        _checkStringEmpty(balTpDtlIO.getBalTpCdNm(), "@balTpCdNm");
        _checkStringEmpty(balTpDtlIO.getBalInitzCyclCd(), "@balInitzCyclCd");
        _checkStringEmpty(balTpDtlIO.getBalInitzBaseDayDscd(), "@balInitzBaseDayDscd");
        _checkStringEmpty(balTpDtlIO.getBalUpdtWayCd(), "@balUpdtWayCd");
        _checkStringEmpty(balTpDtlIO.getActvYn(), "@actvYn");
    }

    /**
     * Builds a new row for insert or delete. Header columns are filled through the common context
     * first, then the key code is set along with the eleven business fields that modifyBalType
     * copies.
     */
    private StBalTpMIO _setStBalTpCdIO(BalTpMgmtIO balTpDtlIO) throws BizApplicationException
    {
        StBalTpMIO stBalTpCdIO = new StBalTpMIO();
        _getCmnContext().setHeaderColumn(stBalTpCdIO);

        stBalTpCdIO.setBalTpCd(balTpDtlIO.getBalTpCd());
        stBalTpCdIO.setBalTpCdNm(balTpDtlIO.getBalTpCdNm());
        stBalTpCdIO.setBalTpDscd(balTpDtlIO.getBalTpDscd());
        stBalTpCdIO.setBalInitzCyclCd(balTpDtlIO.getBalInitzCyclCd());
        stBalTpCdIO.setBalInitzBaseDayDscd(balTpDtlIO.getBalInitzBaseDayDscd());
        stBalTpCdIO.setRefBalTpCd(balTpDtlIO.getRefBalTpCd());
        stBalTpCdIO.setRefBalUseTmCd(balTpDtlIO.getRefBalUseTmCd());
        stBalTpCdIO.setBalUpdtWayCd(balTpDtlIO.getBalUpdtWayCd());
        stBalTpCdIO.setBalUpdtDpstWhdrwlDscd(balTpDtlIO.getBalUpdtDpstWhdrwlDscd());
        stBalTpCdIO.setBalUpdtClassNm(balTpDtlIO.getBalUpdtClassNm());
        stBalTpCdIO.setUpdtJdgmntMthdNm(balTpDtlIO.getUpdtJdgmntMthdNm());
        stBalTpCdIO.setActvYn(balTpDtlIO.getActvYn());

        return stBalTpCdIO;
    }

    private void _checkStringEmpty(String stringValue, String message) throws BizApplicationException
    {
        if(StringUtils.isEmpty(stringValue))
        {
            throw new BizApplicationException("AAPCME0006", new Object[] {message});
        }
    }

    /**
     * Looks the DSO up in CbbApplicationContext only while the field is null and keeps it, so
     * later calls reuse the same bean. _getCmnContext and _getStDataCacheManager follow the same
     * pattern.
     */
    private StBalTpMDso _getStBalTpCdDso()
    {
        if (stBalTpCd == null)
        {
            stBalTpCd = CbbApplicationContext.getBean(StBalTpMDso.class, stBalTpCd);
        }

        return stBalTpCd;
    }

    private CmnContextCore _getCmnContext()
    {
        if (cmnContext == null)
        {
            cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }

        return cmnContext;
    }

    private StDataCacheManager _getStDataCacheManager()
    {
        if (stDataCacheManager == null)
        {
            stDataCacheManager = CbbApplicationContext.getBean(StDataCacheManager.class, stDataCacheManager);
        }

        return stDataCacheManager;
    }
}
