/*
 * Posts the accounting journal for an arrangement's transaction entries. registerAccountingJournal
 * walks the entries and decides, for each amount type, whether accounting applies. It may book
 * inter-office position transactions along the accounting hierarchy, then hands each entry to
 * storeJournalization. There an entry can be split into a normal part and an overdraft part
 * against a linked overdraft arrangement. Each part becomes an AcctgJrnlAcctgItmIn via
 * setAccountingJournalizingArea, gets rule extension data from getJrnzRuleNeedXtnInfo and the
 * subclass's getExtendInformationContent, and is posted through AcctgCore.
 * registerAccountingJournalForMoveInMoveOut posts a pair of opposite principal entries when an
 * arrangement moves to another accounting department.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.applicationcommon.institutionprofile.interfaces.InstParmProvider;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.accounting.enums.AcctgClsgEnum;
import galralia.corebanking.core.accounting.enums.AcctgDscdCoreEnum;
import galralia.corebanking.core.accounting.enums.NrmlCnclCrctnDscdEnum;
import galralia.corebanking.core.accounting.enums.SlipDscdEnum;
import galralia.corebanking.core.accounting.journalizing.interfaces.AcctgCore;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlAcctgItmIn;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.AcctgJrnlXtnCntnt;
import galralia.corebanking.core.accounting.journalizing.interfaces.dto.CmnJrnzArea;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.JrnzRule;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleItmIO;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleSrchKeyIn;
import galralia.corebanking.core.accounting.journalizingrule.interfaces.dto.JrnzRuleXtnItmOut;
import galralia.corebanking.core.actor.department.interfaces.DeptCore;
import galralia.corebanking.core.actor.department.interfaces.DeptCoreMngr;
import galralia.corebanking.core.actor.department.interfaces.dto.DeptNavigationOut;
import galralia.corebanking.core.actor.enums.DeptOrgnztnRelDrctnEnum;
import galralia.corebanking.core.actor.enums.DeptOrgnztnRelEnum;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrDeptCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangementrelationship.interfaces.dto.ArrRltdArrCore;
import galralia.corebanking.core.arrangement.enums.ArrArrRelCoreEnum;
import galralia.corebanking.core.settlement.arrangementbalance.business.AmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementbalance.business.PdXtnAmtTpCoreImpl;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.ArrBalCore;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.AmtTpDtlIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxBsicIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxCrteIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxStdFrmtIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrTxXtnCntntIn;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.EntryIn;
import galralia.corebanking.core.settlement.enums.AmtTpCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrTxXtnInfoCoreEnum;
import galralia.corebanking.core.settlement.enums.BalTpCoreEnum;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.DpstWhdrwlEnum;
import galralia.corebanking.core.settlement.enums.TxStsCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.business.CalculatorCommonCoreUtil;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdBizDscdEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arrangement Core Journalizing Transaction Core Implementation.
 *
 *
 */
@BxmCategory(logicalName = "Arrangement Journalizing Transaction")
@CbbClassInfo(classType = "CORE_BO")
public abstract class ArrTxJrnlCoreImpl {
    final Logger logger                 = LoggerFactory.getLogger(getClass());

    /**
     * Collaborators start null and are looked up from CbbApplicationContext on first use by the
     * matching _get accessor, then cached here for later calls on the same instance.
     */
    private AcctgCore         acctg;
    private CmnContextCore         cmnContext;
    private ArrTxCoreMngrImpl arrTxMngr;
    private ArrBalCoreMngrImpl     arrBalMngr;
    private AmtTpCoreImpl     amtTp;
    private PdXtnAmtTpCoreImpl      pdXtnAmtTp;
    private DeptCoreMngr deptMngr;
    private ArrDeptCoreMngr     arrDeptMngr;
    private InstParmProvider instParmProvider;
    private CalculatorCommonCoreUtil        calculatorCommonUtil;
    private JrnzRule             jrnzRule;

    /**
     * register move-in and move-out accounting insert.
     *
     * @param arrTxCrteIn
     * @param arrTxBsicIO
     * @param arr
     * @throws BizApplicationException
     */
    public void registerAccountingJournalForMoveInMoveOut(ArrTxCrteIn arrTxCrteIn, ArrTxBsicIO arrTxBsicIO, ArrRealCore arr) throws BizApplicationException {
        // Without extension info the transaction is not a move, so nothing is posted and no error
        // is raised.
        List<ArrTxXtnCntntIn> xtnInfoList = arrTxCrteIn.getXtnInfo();
        if(xtnInfoList == null){
            return;
        }
        // If several MOVE_IN_DEPT_ID attributes are present, the loop keeps the last one's
        // content.
        String moveInDeptId = "";
        for (ArrTxXtnCntntIn xtnInfo : xtnInfoList) {
            if(ArrTxXtnInfoCoreEnum.MOVE_IN_DEPT_ID.getValue().equals(xtnInfo.getXtnAtrbtNm())){
                moveInDeptId = xtnInfo.getXtnAtrbtCntnt();
            }
        }
        // An empty move-in department also means no move, so the method returns without posting.
        if(StringCoreUtils.isEmpty(moveInDeptId)){
            return;
        }
        //AcctgDept
        String moveInAcctgDept = _getDeptMngr().getDeptCore(moveInDeptId).getAccountingDeptId();
        // The arrangement's current accounting department is the move-out side; the move-in
        // department is first resolved to its own accounting department so both sides compare at
        // the same level.
        String arrAcctgDept = arr.getAccountingDeptCore().getDeptId();
        // The source branch is the accounting department of the department that ran the
        // transaction; both postings below use it as the transaction department.
        String srcBrnchCd = _getDeptMngr().getDeptCore(arrTxBsicIO.getTxDeptId()).getAccountingDeptId();

        //Different accounting BranchCode, then Insert AcctgJrnz
        if (arrAcctgDept.equals(moveInAcctgDept)) {
            // A move that stays inside the same accounting department is rejected with AAPSTE0111
            // before any posting happens.
            throw new BizApplicationException("AAPSTE0111", null);
        }

        //Currency Code of Account
        String crncyCd = arr.getCrncyCd();
        // The currency is needed to look up the principal balance and to choose between domestic
        // and foreign amount handling.
        if (crncyCd == null) {
            throw new BizApplicationException("AAPDPE0019", null);
        }
        // Last balance
        ArrBalCore arrBal = _getArrBalMngrImpl().getArrPrincipalBalCore(arr, crncyCd);
        // The principal balance in the arrangement's currency is the amount carried from the old
        // department to the new one.
        BigDecimal arrLastBal = arrBal.getLastBal();
        String instCrncyCd     = _getCalculatorCommonUtil().getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());
        // A currency equal to the institution's base currency is journalized with domestic amount
        // fields; any other is treated as foreign.
        boolean isDmstcCrncy     = crncyCd.equals(instCrncyCd);

        // if Last balance = 0 , Have a nothing move-out move-in Accounting Arrangement
        if (arrLastBal.compareTo(BigDecimal.ZERO) != 0) {
            // Deposit arrangements leave the old department as a withdrawal; other businesses
            // leave as a deposit. The move-in side below always uses the opposite direction.
            String dpstWhdrwlDscd = _isDeposit(arr) ? DpstWhdrwlEnum.WHDRWL.getValue() : DpstWhdrwlEnum.DPST.getValue();
            // A deposit with a negative balance has its direction flipped and its amount made
            // positive, so -500 becomes a 500 deposit-direction posting instead of a negative
            // withdrawal.
            if(_isDeposit(arr) && arrLastBal.compareTo(BigDecimal.ZERO) < 0){
                dpstWhdrwlDscd = _changeDpstWhdrwlDscd(dpstWhdrwlDscd);
                arrLastBal = arrLastBal.negate();
            }

            // The principal amount-type detail is passed on so storeJournalization can record the
            // accounting item code on the balance.
            AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(AmtTpCoreEnum.PRNCPL.getValue());
            // write journal of Move-out arrangement
            EntryIn entryIn = _getEntry(AmtTpCoreEnum.PRNCPL.getValue(), crncyCd, dpstWhdrwlDscd, arrLastBal);
            // Move-out posting is managed by the old accounting department. Both result lists are
            // null, so the produced journal area and any off-balance entry are not collected.
            storeJournalization(arrTxBsicIO, entryIn, arr, srcBrnchCd, arrAcctgDept, isDmstcCrncy, instCrncyCd, null, null, amtTpDtlIO);

            // write journal of Move-in arrangement
            entryIn    = _getEntry(AmtTpCoreEnum.PRNCPL.getValue(), crncyCd, _changeDpstWhdrwlDscd(dpstWhdrwlDscd), arrLastBal);
            // Move-in posting repeats the same amount in the opposite direction, managed by the
            // new accounting department.
            storeJournalization(arrTxBsicIO, entryIn, arr, srcBrnchCd, moveInAcctgDept, isDmstcCrncy, instCrncyCd, null, null, amtTpDtlIO);
        }
    }

    private EntryIn _getEntry(String amtTpCd, String crncyCd, String dpstWhdrwlDscd, BigDecimal bal) throws BizApplicationException {
        // Builds a transfer-only entry: the whole balance is both the transaction and transfer
        // amount, and cash is zero. Check amounts are left unset.
        EntryIn entryIn = new EntryIn();
        entryIn.setAmtTpCd(amtTpCd);
        entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
        entryIn.setCrncyCd(crncyCd);
        entryIn.setDpstWhdrwlDscd(dpstWhdrwlDscd);
        entryIn.setCashAmt(BigDecimal.ZERO);
        entryIn.setTrnsfrAmt(bal);
        entryIn.setTxAmt(bal);

        return entryIn;
    }

    private Boolean _isDeposit(ArrRealCore arr) throws BizApplicationException{
        // Compares the arrangement's business code with the deposit code; any other business,
        // including a null code, counts as non-deposit.
        return PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd());
    }

    private String _changeDpstWhdrwlDscd(String dpstWhdrwlDscd){
        // Only the deposit code maps to withdrawal; any other value, including null or withdrawal,
        // maps to deposit.
        return DpstWhdrwlEnum.DPST.getValue().equals(dpstWhdrwlDscd) ? DpstWhdrwlEnum.WHDRWL.getValue() : DpstWhdrwlEnum.DPST.getValue();
    }

    /**
     * ArrTxBsicIO Information & EntryIn Information & Arr Information create PstnTxIO and store Accounting.
     *
     * @param arrTxBsicIO
     * @param entryInList
     * @param arr
     * @param offBalanceEntryLst
     * @return List<CmnJrnzArea> journalized object.but journalized failed. then null.
     * @throws BizApplicationException
     */
    public List<CmnJrnzArea> registerAccountingJournal(ArrTxBsicIO arrTxBsicIO, List<EntryIn> entryInList, ArrRealCore arr, List<EntryIn> offBalanceEntryLst) throws BizApplicationException {
        // One element is appended per entry, except for skipped deposit unused-limit entries. A
        // null element marks an entry that produced no journal area, so positions in the result
        // follow the order of the processed entries.
        List<CmnJrnzArea> cmnJrnzAreaList = new ArrayList<>();

        // Entries are handled in list order. A BizApplicationException from any entry aborts the
        // loop, and earlier entries may already have been posted.
        for (EntryIn entry : entryInList) {
            // if Deposit Unused Limit Amount There is no need see
            if (arr.getBizDscd().equals(PdBizDscdEnum.DEPOSIT.getValue()) && entry.getAmtTpCd().equals(AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue())) {
                continue;
            }
            //Institution base currency code
            String instCrncyCd     = _getCalculatorCommonUtil().getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());
            boolean isDmstcCrncy   = entry.getCrncyCd().equals(instCrncyCd);
            AmtTpDtlIO amtTpDtlIO  = _getAmtTp().getAmountType(entry.getAmtTpCd());

            String                  acctgPrcsYn =    _getPdXtnAmtTp().getAcctgPrcsYnByPd(
                    arr.getBizDscd(),
                    arr.getPdTpCd(),
                    arr.getPdTmpltCd(),
                    arr.getPdCd(),
                    entry.getAmtTpCd());

            if (StringCoreUtils.isEmpty(acctgPrcsYn)) {
                acctgPrcsYn = amtTpDtlIO.getAcctgPrcsYn();
            }

            // Zero and negative amounts never reach storeJournalization. _makeJournlZeroAmount
            // adds exactly one element for them: a journal area only for an exact zero on a
            // managed balance, otherwise null.
            if (entry.getTxAmt().compareTo(BigDecimal.ZERO) <= 0) {
                _makeJournlZeroAmount(arrTxBsicIO, arr, cmnJrnzAreaList, entry, amtTpDtlIO, acctgPrcsYn);
                continue;
            }
            // Only Accounting Processing Amount Type  Accounting processing process.
            if (CCM01.YES.equalsIgnoreCase(acctgPrcsYn) && CCM01.YES.equalsIgnoreCase(amtTpDtlIO.getActvYn())) {
                // A missing accounting department is reported with the account number (AAPSTE0063)
                // before any department lookup.
                if (arr.getAccountingDeptCore() == null) {
                    throw new BizApplicationException("AAPSTE0063", new Object[] { arr.getAcctNbr() });
                }
                // Source is the accounting department of the transaction's department and target
                // is the arrangement's accounting department. These become the transaction and
                // managing departments of the journal.
                String srcBrnchCd = _getDeptMngr().getDeptCore(arrTxBsicIO.getTxDeptId()).getAccountingDeptId();
                String trgtBrnchCd = arr.getAcctgDeptId();
                logger.debug("===srcBrnchCd: {}", srcBrnchCd);
                logger.debug("===trgtBrnchCd: {}", trgtBrnchCd);
                logger.debug("===arrTxBsicIO.getTxStsCd(): {}", arrTxBsicIO.getTxStsCd());

                //Foreign Transaction Hotspot
                if (_isForeignTxHotspotAmountType(entry.getAmtTpCd())) {
                    trgtBrnchCd = _getDeptMngr().getForeignTxHotspotDeptId();
                    if (StringCoreUtils.isEmpty(trgtBrnchCd)) {
                        throw new BizApplicationException("AAPSTE0193", null);
                    }
                }else {
                    //Position Accounting ProcessSystem Input Accounting Multi BrnchCode Arrangement Position Accounting
                    //If it does not exist, it will automatically occur.
                    registerPositionAccounting(arrTxBsicIO, arr, entry, srcBrnchCd, trgtBrnchCd);
                }
                // With a non-null list, storeJournalization appends exactly one element, which may
                // be null when no part of the entry yields a returned journal area.
                storeJournalization(arrTxBsicIO, entry, arr, srcBrnchCd, trgtBrnchCd, isDmstcCrncy, instCrncyCd, cmnJrnzAreaList, offBalanceEntryLst, amtTpDtlIO);
            }else{
                // A null placeholder is added when accounting is off for this amount type.
                cmnJrnzAreaList.add(null);
            }
        }

        return cmnJrnzAreaList;
    }

    private void _makeJournlZeroAmount(ArrTxBsicIO arrTxBsicIO, ArrRealCore arr, List<CmnJrnzArea> cmnJrnzAreaList, EntryIn entry, AmtTpDtlIO amtTpDtlIO, String acctgPrcsYn) throws BizApplicationException {
        // Only Accounting Processing Amount Type  Accounting processing process.
        if (CCM01.YES.equalsIgnoreCase(acctgPrcsYn) && CCM01.YES.equalsIgnoreCase(amtTpDtlIO.getActvYn()) && BigDecimal.ZERO.compareTo(entry.getTxAmt()) == 0) {
            // Only amount types whose CURRENT balance is managed for this arrangement get an item
            // code resolved; others yield null.
            if (_getArrBalMngrImpl().isManagedBalance(arr, entry.getAmtTpCd(), BalTpCoreEnum.CURRENT.getValue())) {
                // The rule lookup key is the institution, product hierarchy and amount type, dated
                // with the context's transaction date, plus any extension attributes the rule
                // needs.
                JrnzRuleItmIO jrnzRuleIn = new JrnzRuleItmIO();
                jrnzRuleIn.setInstCd(arr.getInstCd());
                jrnzRuleIn.setBizDscd(arr.getBizDscd());
                jrnzRuleIn.setPdTpCd(arr.getPdTpCd());
                jrnzRuleIn.setPdTmpltCd(arr.getPdTmpltCd());
                jrnzRuleIn.setPdCd(arr.getPdCd());
                jrnzRuleIn.setAmtTpCd(entry.getAmtTpCd());
                jrnzRuleIn.setBaseDt(_getCmnContext().getTxDate());
                List<AcctgJrnlXtnCntnt>    xtnInfos    = getJrnzRuleNeedXtnInfo(arrTxBsicIO, entry.getAmtTpCd(), arr, entry.getCrncyCd());
                jrnzRuleIn.setJrnzXtnInfo(xtnInfos);

                // The journalizing rule is only consulted for the accounting code and item code;
                // nothing is posted for a zero amount.
                JrnzRuleItmIO jrnzRuleOut = _getJrnzRule().getAccountingItemCode(jrnzRuleIn);
                CmnJrnzArea   cmnJrnzArea = new CmnJrnzArea();
                cmnJrnzArea.setAcctgDscd(jrnzRuleOut.getAcctgDscd());
                cmnJrnzArea.setAcctgItmCd(jrnzRuleOut.getAcctgItmCd());
                // Record AccountingItemCode for balance(mainly used in case of reversing)
                _modifyAccountingItemCode(entry, arr, cmnJrnzArea, true, amtTpDtlIO);

                cmnJrnzAreaList.add(cmnJrnzArea);
            } else {
                cmnJrnzAreaList.add(null);
            }
        } else {
            cmnJrnzAreaList.add(null);
        }
    }

    /**
     * Exactly two amount types, inter-office in domestic currency and inter-office in foreign
     * currency, are routed to the hotspot department.
     */
    private boolean _isForeignTxHotspotAmountType(String amtTpCd) {
        // determine foreign transaction amount type depending on amount type
        if (AmtTpCoreEnum.INTER_OFFICE_ACCOUNT_IN_DOMESTIC_CURRENCY.getValue().equals(amtTpCd)) {
            return true;
        } else if (AmtTpCoreEnum.INTER_OFFICE_ACCOUNT_IN_FOREIGN_CURRENCY.getValue().equals(amtTpCd)) {
            return true;
        }
        return false;
    }

    private void registerPositionAccounting(ArrTxBsicIO arrTxBsicIO, ArrRealCore arr, EntryIn entry, String srcBrnchCd, String trgtBrnchCd) throws BizApplicationException {
        //not Enabled : Source accounting branch level equals Destination Branch level
        if (!_isPositionAccoutingMgmt(srcBrnchCd, trgtBrnchCd, arrTxBsicIO.getTxStsCd())) {
            return;
        }
        DeptCore srcDept = _getDeptMngr().getDeptCore(srcBrnchCd);
        // The navigation is the list of hops through the accounting hierarchy from the source
        // branch to the target branch.
        List<DeptNavigationOut> deptNavigationOutList = srcDept.getNavigation(trgtBrnchCd, DeptOrgnztnRelEnum.ACCOUNTING_HIERARCHY.getValue());

        // there is no line nagivation : Accounting level is not linked
        if(deptNavigationOutList == null || deptNavigationOutList.size() == 0){
            throw new BizApplicationException("AAPACE3040", new Object[] { srcBrnchCd, trgtBrnchCd });
        }

        // The top department starts as the first hop's department and is replaced by the target of
        // each UP hop, so it ends as the target of the last UP hop. For hops A->B (UP) and B->C
        // (DOWN), the top is B.
        String topDeptId =  deptNavigationOutList.get(0).getDeptId();
        for(DeptNavigationOut deptNavigationOut : deptNavigationOutList){
            if(DeptOrgnztnRelDrctnEnum.UP.getValue().equals(deptNavigationOut.getDeptOrgnztnRelDrctnCd())){
                topDeptId = deptNavigationOut.getTrgtDeptId();
            }
        }
        logger.debug("===deptNavigationOutList: {}", deptNavigationOutList);
        logger.debug("===topDeptId: {}", topDeptId);
        for(DeptNavigationOut deptNavigationOut : deptNavigationOutList) {
                String srcDeptId = deptNavigationOut.getDeptId();
                String trgtDeptId = deptNavigationOut.getTrgtDeptId();
                _processInternalPositionAccount(entry, srcDeptId, true, topDeptId, arrTxBsicIO, srcBrnchCd, trgtBrnchCd, trgtDeptId);
                _processInternalPositionAccount(entry, trgtDeptId, false, topDeptId, arrTxBsicIO, srcBrnchCd, trgtBrnchCd, srcDeptId);
        }
    }

    private boolean _isPositionAccoutingMgmt(String srcBrnchCd, String trgtBrnchCd, String txStsCd) throws BizApplicationException {
        // Same source and target need no inter-office position, so the check stops before reading
        // the institution parameter.
        if (srcBrnchCd.equals(trgtBrnchCd)) {
            return false;
        }
        if (!TxStsCoreEnum.NORMAL.getValue().equals(txStsCd)) {
            return false;
        }
        // The institution parameter must be non-empty and exactly YES (case-sensitive) for
        // position accounting to run.
        String instParm = _getInstParmProvider().getInstParm(InstParamEnum.POSITION_ACCOUNT_MANAGEMENT_YN.getValue());
        if (!StringCoreUtils.isEmpty(instParm) && instParm.equals(CCM01.YES)) {
            return true;
        }
        return false;
    }

    private void _processInternalPositionAccount(EntryIn entry, String deptId, Boolean reverseFlag, String topDeptId, ArrTxBsicIO arrTxBsicIO, String srcBrnchCd, String trgtBrnchCd, String counterpartDeptId) throws BizApplicationException {
        // An intermediate department that is the hierarchy top, and is neither endpoint, gets no
        // position posting. Endpoints are always posted, even when one of them is the top.
        if(!deptId.equals(srcBrnchCd) && !deptId.equals(trgtBrnchCd) && deptId.equals(topDeptId))
            return;

        // Each posting department needs a position arrangement in the entry's currency; a missing
        // one raises AAPACE3041.
        ArrRealCore arrInternal = _getArrDeptMngr().getPositionArrCore(deptId, entry.getCrncyCd());
        if (arrInternal == null) {
            throw new BizApplicationException("AAPACE3041", null);
        }

        // The position transaction carries the entry's currency and amount and the transaction's
        // reckoning date, with blank customer and remark.
        ArrTxStdFrmtIn arrTxStdFrmtIn = _getArrTxStdFormatIn(entry, arrTxBsicIO.getRckngDt());
        // deposit/withdraw inverse change when correction, cancellation, recovery requests
        if (arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.CANCEL.getValue()) || arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.CORRECT.getValue())
                || (arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.RECOVERY.getValue()) && StringCoreUtils.isEmpty(arrTxBsicIO.getCnclCntrprtTxDt()))) {
            reverseFlag = !reverseFlag;
        }

        List<EntryIn> txEntrys = new ArrayList<>();
        // The single INTER_OFFICE_AMOUNT entry keeps the original entry's direction unless
        // reverseFlag is set, in which case deposit and withdrawal are swapped.
        txEntrys.add(_getEntryIn(entry, reverseFlag, AmtTpCoreEnum.INTER_OFFICE_AMOUNT.getValue()));
        arrTxStdFrmtIn.setTxEntry(txEntrys);

        List<ArrTxXtnCntntIn> xtnList  = new ArrayList<>();
        ArrTxXtnCntntIn arrTxXtnCntntIn  = new ArrTxXtnCntntIn();
        // The counterpart department is recorded as POSITION_COUNTERPART_DEPT_ID extension info so
        // each side of a hop references the other.
        arrTxXtnCntntIn.setXtnAtrbtNm(ArrTxXtnInfoCoreEnum.POSITION_COUNTERPART_DEPT_ID.getValue());
        arrTxXtnCntntIn.setXtnAtrbtCntnt(counterpartDeptId);
        xtnList.add(arrTxXtnCntntIn);
        arrTxStdFrmtIn.setXtnInfo(xtnList);

        // The prepared transaction is passed to createArrTxCore together with the department's
        // position arrangement.
        _getArrTxMngrImpl().createArrTxCore(arrTxStdFrmtIn, arrInternal);
    }

    private ArrTxStdFrmtIn _getArrTxStdFormatIn(EntryIn entry, String rckngDt) throws BizApplicationException {
        // Customer id and remark are set to empty strings; only currency, amount and reckoning
        // date come from the inputs.
        ArrTxStdFrmtIn arrTxStdFrmtIn = new ArrTxStdFrmtIn();
        arrTxStdFrmtIn.setTxCustId("");
        arrTxStdFrmtIn.setCrncyCd(entry.getCrncyCd());
        arrTxStdFrmtIn.setTxAmt(entry.getTxAmt());
        arrTxStdFrmtIn.setRckngDt(rckngDt);
        arrTxStdFrmtIn.setTxRmkCntnt("");

        return arrTxStdFrmtIn;
    }

    private EntryIn _getEntryIn(EntryIn entry, Boolean reverseFlag,String amtTpCd) throws BizApplicationException {
        // Makes a transfer-only entry under the given amount type. Transaction and transfer
        // amounts equal the source entry's transaction amount, and cash is zero.
        EntryIn entryIn = new EntryIn();
        entryIn.setAmtTpCd(amtTpCd);
        entryIn.setCrncyCd(entry.getCrncyCd());
        entryIn.setDpstWhdrwlDscd(reverseFlag ? _changeDpstWhdrwlDscd(entry.getDpstWhdrwlDscd()) : entry.getDpstWhdrwlDscd());
        entryIn.setCashTrnsfrDscd(CashTrnsfrEnum.TRNSFR.getValue());
        entryIn.setTxAmt(entry.getTxAmt());
        entryIn.setCashAmt(BigDecimal.ZERO);
        entryIn.setTrnsfrAmt(entry.getTxAmt());

        return entryIn;
    }

    /**
     * 1. ArrTxBsicIO : journalizing information1 2. one EntryIn unit : journalizing information2 3. Arr : journalizing information3 4. Source Branch Code : journalizing information4 5.
     * Destination Branch Code : journalizing information5 6. whether or not domestic currency : journalizing information6 7. Domestic currency code, to be converted to
     * foreign currency : journalizing information7
     *
     * @param arrTxBsicIO
     * @param entry
     * @param arr
     * @param srcBrnchCd
     * @param trgtBrnchCd
     * @param isDmstcCrncy
     * @param instCrncyCd
     * @throws BizApplicationException
     */
    public void storeJournalization(ArrTxBsicIO arrTxBsicIO, EntryIn entry, ArrRealCore arr, String srcBrnchCd, String trgtBrnchCd, boolean isDmstcCrncy, String instCrncyCd, List<CmnJrnzArea> cmnJrnzAreaList, List<EntryIn> offBalanceEntryLst, AmtTpDtlIO amtTpDtlIO) throws BizApplicationException {
        // Accounting Processing
        // Batch : Individual Batch logic, Use logic to run multiple transactions at once
        if (_getCmnContext().isChannelBatch()) {
            // if you can't process all accounting entries in one go
            if (!_getAcctg().isAcctgPrcsgPossiblityAtOnce()) {
                throw new BizApplicationException("AAPSTE0164", new Object[] {});
            }
        } else {// online
            // normal recovery possible
            if (!TxStsCoreEnum.RECOVERY.getValue().equals(arrTxBsicIO.getTxStsCd())) {
                String finclTxYn = arrTxBsicIO.getFnclTxYn();
                if (StringCoreUtils.isEmpty(finclTxYn) || finclTxYn.equals(CCM01.NO)) {
                    throw new BizApplicationException("AAPSTE0131", new Object[] { arrTxBsicIO.getTxCd() });
                }
            }
        }

        // Only a deposit with an active overdraft-link sub arrangement gets a split target. When
        // this stays null, diffAmt stays zero and the entry is posted whole.
        ArrRealCore arrOverdraft = null; // No linked arrangements

        if (PdBizDscdEnum.DEPOSIT.getValue().equals(arr.getBizDscd())) {
            ArrRltdArrCore rltdArr = arr.getActiveRelatedArrCoreAsSub(ArrArrRelCoreEnum.OVERDRAFT_LINK_ACCOUNT.getValue());
            if (rltdArr != null) {
                arrOverdraft = rltdArr.getArrRealCore();
                logger.debug("storeJournalization : getActiveRelatedArrAsSub {}", rltdArr);
            }
        }

        logger.debug("storeJournalization : arr : {} ", arr);
        logger.debug("storeJournalization : arrTxBsicIO : {} ", arrTxBsicIO);

        BigDecimal diffAmt       = BigDecimal.ZERO;
        BigDecimal arrLastBal    = null;
        BigDecimal txAmt  = entry.getTxAmt();
        // The overdraft split applies only to principal entries in the arrangement's own currency.
        if (arrOverdraft != null && entry.getCrncyCd().equals(arr.getCrncyCd()) && entry.getAmtTpCd().equals(AmtTpCoreEnum.PRNCPL.getValue())) {
            ArrBalCore arrBal = _getArrBalMngrImpl().getArrPrincipalBalCore(arr, entry.getCrncyCd());
            arrLastBal = arrBal.getLastBal();

            // txAmt becomes a signed amount: withdrawals are negative and deposits positive.
            if(entry.getDpstWhdrwlDscd().equals(DpstWhdrwlEnum.WHDRWL.getValue())){
                txAmt = txAmt.negate();
            }

            // deposit/withdraw inverse change when correction, cancellation, recovery requests
            if (arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.CANCEL.getValue()) || arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.CORRECT.getValue())
                    || (arrTxBsicIO.getTxStsCd().equals(TxStsCoreEnum.RECOVERY.getValue()) && StringCoreUtils.isEmpty(arrTxBsicIO.getCnclCntrprtTxDt()))) {
                txAmt = txAmt.negate();
            }

            // Overdraft cases
            if (arrLastBal.subtract(txAmt).compareTo(BigDecimal.ZERO) < 0) {
                // If already reversed
                if (arrLastBal.compareTo(BigDecimal.ZERO) < 0) {
                    diffAmt = (txAmt.compareTo(BigDecimal.ZERO) < 0 ? txAmt.negate() : txAmt);
                } else { // Not overdrawn
                    diffAmt = arrLastBal.subtract(txAmt).negate(); // Overdraft
                }
                // Normal recovery
            } else if (arrLastBal.compareTo(BigDecimal.ZERO) < 0) { // already in overdraft
                //if withdraw case, plus.
                diffAmt = arrLastBal.negate();
            }
            logger.debug("arrLastBal : {} ", arrLastBal);
            logger.debug("txAmt : {} ", txAmt);
            logger.debug("diffAmt : {} ", diffAmt);
        }
        logger.debug("## storeJournalization  entry {}", entry);
        logger.debug("## storeJournalization  diffAmt {}", diffAmt);

        // The normal part starts as a copy of the whole entry. minusEntry stays an empty
        // placeholder unless a positive diffAmt splits the entry.
        EntryIn normalEntry = _getEntryCopy(entry);
        EntryIn minusEntry = new EntryIn();

        // A positive diffAmt moves that much from the normal part to the overdraft part. The
        // normal part gives it up from other-check, then check, then cash, then transfer amounts,
        // so these four fields must be non-null here.
        if (diffAmt.compareTo(BigDecimal.ZERO) > 0) {
            minusEntry = _getEntryCopy(entry);
            BigDecimal tmpAmt = diffAmt;
            // Example: txAmt 150 with transfer 150 and diffAmt 50 leaves the normal part with
            // txAmt 100. The loop below cuts only transfer, to 100, because other-check, check and
            // cash are zero.
            normalEntry.setTxAmt(normalEntry.getTxAmt().subtract(diffAmt));

            // if overdraft, check in order of insufficient parts
            if (normalEntry.getOthrChkAmt().compareTo(BigDecimal.ZERO) > 0) {
                if (normalEntry.getOthrChkAmt().compareTo(tmpAmt) >= 0) {
                    normalEntry.setOthrChkAmt(normalEntry.getOthrChkAmt().subtract(tmpAmt));
                    tmpAmt = BigDecimal.ZERO;
                } else {
                    tmpAmt = tmpAmt.subtract(normalEntry.getOthrChkAmt());
                    normalEntry.setOthrChkAmt(BigDecimal.ZERO);
                }
            }
            if (normalEntry.getChkAmt().compareTo(BigDecimal.ZERO) > 0 && tmpAmt.compareTo(BigDecimal.ZERO) > 0) {
                if (normalEntry.getChkAmt().compareTo(tmpAmt) >= 0) {
                    normalEntry.setChkAmt(normalEntry.getChkAmt().subtract(tmpAmt));
                    tmpAmt = BigDecimal.ZERO;
                } else {
                    tmpAmt = tmpAmt.subtract(normalEntry.getChkAmt());
                    normalEntry.setChkAmt(BigDecimal.ZERO);
                }
            }
            if (normalEntry.getCashAmt().compareTo(BigDecimal.ZERO) > 0 && tmpAmt.compareTo(BigDecimal.ZERO) > 0) {
                if (normalEntry.getCashAmt().compareTo(tmpAmt) >= 0) {
                    normalEntry.setCashAmt(normalEntry.getCashAmt().subtract(tmpAmt));
                    tmpAmt = BigDecimal.ZERO;
                } else {
                    tmpAmt = tmpAmt.subtract(normalEntry.getCashAmt());
                    normalEntry.setCashAmt(BigDecimal.ZERO);
                }
            }
            if (normalEntry.getTrnsfrAmt().compareTo(BigDecimal.ZERO) > 0 && tmpAmt.compareTo(BigDecimal.ZERO) > 0) {
                if (normalEntry.getTrnsfrAmt().compareTo(tmpAmt) >= 0) {
                    normalEntry.setTrnsfrAmt(normalEntry.getTrnsfrAmt().subtract(tmpAmt));
                    tmpAmt = BigDecimal.ZERO;
                } else {
                    tmpAmt = tmpAmt.subtract(normalEntry.getTrnsfrAmt());
                    normalEntry.setTrnsfrAmt(BigDecimal.ZERO);
                }
            }
        }
        CmnJrnzArea cmnJrnzArea = null;

        // The normal part is posted only when its remaining amount is positive; a diffAmt equal to
        // the whole amount leaves nothing to post here.
        if (normalEntry.getTxAmt().compareTo(BigDecimal.ZERO) > 0) { // Journalize transaction amount greater than 0
            if (logger.isDebugEnabled()) {
                logger.debug("==================================================================================");
                logger.debug("HHH CmnJrnzArea : normalEntry = {}", normalEntry);
            }

            // setJournalizationArea posts the part through AcctgCore and returns the resulting
            // journal area.
            CmnJrnzArea normalCmnJrnzArea = setJournalizationArea(arrTxBsicIO, normalEntry, arr, srcBrnchCd, trgtBrnchCd, isDmstcCrncy, instCrncyCd);

            // The normal area becomes the returned one only when no balance was read or the
            // balance is not negative. Its item code is recorded on the balance only when the
            // entry currency is the arrangement's currency.
            if (arrLastBal == null || arrLastBal.compareTo(BigDecimal.ZERO) >= 0) {
                //Currency Code of Account
                if(normalEntry.getCrncyCd().equals(arr.getCrncyCd())){
                    _modifyAccountingItemCode(normalEntry, arr, normalCmnJrnzArea, false, amtTpDtlIO);
                }
                cmnJrnzArea = normalCmnJrnzArea;
            }
        }
        // manage amount including 0
        if (diffAmt.compareTo(BigDecimal.ZERO) > 0) {
            minusEntry.setTxAmt(diffAmt);
            minusEntry.setCashAmt(minusEntry.getCashAmt().subtract(normalEntry.getCashAmt()));
            minusEntry.setTrnsfrAmt(minusEntry.getTrnsfrAmt().subtract(normalEntry.getTrnsfrAmt()));
            minusEntry.setChkAmt(minusEntry.getChkAmt().subtract(normalEntry.getChkAmt()));
            minusEntry.setOthrChkAmt(minusEntry.getOthrChkAmt().subtract(normalEntry.getOthrChkAmt()));

            // The overdraft part is posted against the linked overdraft arrangement, not the
            // deposit itself, with the same branches and currency handling.
            CmnJrnzArea minusAmnJrnzArea = setJournalizationArea(arrTxBsicIO, minusEntry, arrOverdraft, srcBrnchCd, trgtBrnchCd, isDmstcCrncy, instCrncyCd);
            // insufficient amount (overdraft)
            if (arrLastBal != null && arrLastBal.compareTo(BigDecimal.ZERO) <= 0) {
                //Currency Code of Account
                if(minusEntry.getCrncyCd().equals(arr.getCrncyCd())) {
                    _modifyAccountingItemCode(minusEntry, arr, minusAmnJrnzArea, false, amtTpDtlIO);
                }
                cmnJrnzArea = minusAmnJrnzArea;
            }
            // no over drawn limit Posting
            EntryIn etcEntry = _getEntryIn(minusEntry, false, AmtTpCoreEnum.UNUSED_LIMIT_AMOUNT.getValue());
            CmnJrnzArea cmnJrnzAreaEtc = setJournalizationArea(arrTxBsicIO, etcEntry, arr, srcBrnchCd, trgtBrnchCd, isDmstcCrncy, instCrncyCd);
            // The accounting code and item code returned by that posting are stored on the entry,
            // so callers reading offBalanceEntryLst see where it was booked.
            etcEntry.setAcctgDscd(cmnJrnzAreaEtc.getAcctgDscd());
            etcEntry.setAcctgItmCd(cmnJrnzAreaEtc.getAcctgItmCd());
            // case of overdraw, store a balance insufficient motion on accounting item code
            if (offBalanceEntryLst != null) {
                // A null off-balance list drops the entry after posting; the move-in/move-out path
                // passes null.
                offBalanceEntryLst.add(etcEntry);
            }
        }

        if (logger.isDebugEnabled()) {
            logger.debug("## cmnJrnzArea {}", cmnJrnzArea);
            logger.debug("## normalEntry {}", normalEntry);
            logger.debug("## minusEntry {}", minusEntry);
        }

        // Exactly one element, possibly null, is appended per call when a list is supplied, which
        // keeps registerAccountingJournal's result aligned.
        if (cmnJrnzAreaList != null) {
            cmnJrnzAreaList.add(cmnJrnzArea);
        }
    }

    private void _modifyAccountingItemCode(EntryIn entry, ArrRealCore arr, CmnJrnzArea cmnJrnzArea, boolean zeroCheck, AmtTpDtlIO amtTpDtlIO) throws BizApplicationException {
        // The check uses the top-level amount type, so any amount type under tax, interest or fee
        // is excluded even if it has its own code.
        String mostUpAmtTpCd = amtTpDtlIO.getMostUpAmtTpCd();
        // Tax amount, interest amount, fee amount, manage balance is not needed
        if(!(AmtTpCoreEnum.TAX.getValue().equals(mostUpAmtTpCd) ||
                AmtTpCoreEnum.INT.getValue().equals(mostUpAmtTpCd) ||
                AmtTpCoreEnum.FEE.getValue().equals(mostUpAmtTpCd) )){
            // Only a managed CURRENT balance of this amount type and currency receives the
            // accounting code and item code.
            if (_getArrBalMngrImpl().isManagedBalance(arr, entry.getAmtTpCd(), BalTpCoreEnum.CURRENT.getValue())) {
                ArrBalCore arrBal = _getArrBalMngrImpl().getArrBalCore(arr, entry.getAmtTpCd(), BalTpCoreEnum.CURRENT.getValue(), entry.getCrncyCd());
                // With zeroCheck, a balance whose last amount is not zero keeps its existing item
                // code; without it, the code is always overwritten.
                if (zeroCheck && BigDecimal.ZERO.compareTo(arrBal.getLastBal()) != 0) {
                    return;
                }
                arrBal.modifyAccountingItemCode(cmnJrnzArea.getAcctgDscd(), cmnJrnzArea.getAcctgItmCd());
            }
        }
    }

    private EntryIn _getEntryCopy(EntryIn entry) {
        // The copy carries codes, direction, every amount field and the exchange-rate info. The
        // accounting code and item code fields are not carried over.
        EntryIn out = new EntryIn();
        logger.debug("## _getEntryCopy  entry {}", entry);
        out.setAmtTpCd(entry.getAmtTpCd());
        out.setCrncyCd(entry.getCrncyCd());
        out.setDpstWhdrwlDscd(entry.getDpstWhdrwlDscd());
        out.setCashTrnsfrDscd(entry.getCashTrnsfrDscd());
        out.setTxAmt(entry.getTxAmt());
        out.setChkAmt(entry.getChkAmt());
        out.setOthrChkAmt(entry.getOthrChkAmt());
        out.setNrmlCnclCrctnDscd(entry.getNrmlCnclCrctnDscd());
        out.setTrnsfrAmt(entry.getTrnsfrAmt());
        out.setCashAmt(entry.getCashAmt());
        out.setBaseCrncyCashAmt(entry.getBaseCrncyCashAmt());
        out.setBaseCrncyTrnsfrAmt(entry.getBaseCrncyTrnsfrAmt());
        out.setFrgnCashCnvrtdAmt(entry.getFrgnCashCnvrtdAmt());
        out.setFrgnTrnsfrCnvrtdAmt(entry.getFrgnTrnsfrCnvrtdAmt());
        out.setExRtInfoList(entry.getExRtInfoList());
        return out;
    }

    /**
     * 1. ArrTxBsicIO : journalizing information1 2. one EntryIn unit : journalizing information2 3. Arr : journalizing information3 4. Source Branch Code : journalizing information4 5.
     * Destination Branch Code : journalizing information5 6. whether or not domestic currency : journalizing information6 7. Domestic currency code, to be converted to
     * foreign currency : journalizing information7
     *
     * @param arrTxBsicIO
     * @param entry
     * @param arr
     * @param srcBrnchCd
     * @param trgtBrnchCd
     * @param isDmstcCrncy
     * @param instCrncyCd
     * @throws BizApplicationException
     */
    public CmnJrnzArea setJournalizationArea(ArrTxBsicIO arrTxBsicIO, EntryIn entry, ArrRealCore arr, String srcBrnchCd, String trgtBrnchCd, boolean isDmstcCrncy, String instCrncyCd) throws BizApplicationException {
        // 1. EntryIn journalizing Information Processing
        AcctgJrnlAcctgItmIn acctgJrnlIn = setAccountingJournalizingArea(arrTxBsicIO, entry, arr, srcBrnchCd, trgtBrnchCd, isDmstcCrncy, instCrncyCd);
        //2. matching journalization rules necessary information acquisition
        List<AcctgJrnlXtnCntnt>    xtnInfos    = getJrnzRuleNeedXtnInfo(arrTxBsicIO, entry.getAmtTpCd(), arr, entry.getCrncyCd());
        // The rule's required extension attributes are attached before posting so the accounting
        // side can match the journalizing rule.
        acctgJrnlIn.setJrnzXtnInfo(xtnInfos);

        // storeJournalizationTarget performs the posting; the returned area carries the accounting
        // code and item code that callers write back to balances and entries.
        CmnJrnzArea cmnJrnzArea = _getAcctg().storeJournalizationTarget(acctgJrnlIn);
        if (logger.isDebugEnabled()) {
            logger.debug("After Posting : {} ", cmnJrnzArea);
        }
        return cmnJrnzArea;
    }

    public AcctgJrnlAcctgItmIn setAccountingJournalizingArea(ArrTxBsicIO arrTxBsicIO, EntryIn entry, ArrRealCore arr, String srcBrnchCd, String trgtBrnchCd, boolean isDmstcCrncy, String instCrncyCd) throws BizApplicationException {
        // 1. AcctgJrnlAcctgItmIn add journalizing target information related to ArrTxBsicIO Information
        AcctgJrnlAcctgItmIn acctgJrnlIn = new AcctgJrnlAcctgItmIn();
        // Journals built here are always flagged as settlement-processed and before-closing, and
        // always use the bank accounting code.
        acctgJrnlIn.setStlmntPrcsngYn(CCM01.YES);
        acctgJrnlIn.setTxDt(arrTxBsicIO.getTxDt());
        acctgJrnlIn.setSlipNbr(arrTxBsicIO.getSlipNbr());
        // A journal with no slip number is marked as having no slip; otherwise it is marked as
        // slip with print.
        acctgJrnlIn.setSlipDscd(StringCoreUtils.isEmpty(acctgJrnlIn.getSlipNbr()) ? SlipDscdEnum.WITHOUT_SLIP.getValue() : SlipDscdEnum.SLIP_WITH_PRINT.getValue());
        acctgJrnlIn.setClsgBfafDscd(AcctgClsgEnum.BF_CLSG.getValue());
        // The source branch is the transaction department and the target branch is the managing
        // department of the journal line.
        acctgJrnlIn.setTxDeptId(srcBrnchCd);
        acctgJrnlIn.setMgmtDeptId(trgtBrnchCd);
        acctgJrnlIn.setBizDscd(arr.getBizDscd());
        acctgJrnlIn.setPdTpCd(arr.getPdTpCd());
        acctgJrnlIn.setPdTmpltCd(arr.getPdTmpltCd());
        acctgJrnlIn.setPdCd(arr.getPdCd());
        acctgJrnlIn.setAmtTpCd(entry.getAmtTpCd());
        acctgJrnlIn.setAcctgDscd(AcctgDscdCoreEnum.BANK.getValue());
        acctgJrnlIn.setTxStaffId(arrTxBsicIO.getTxStaffId());
        acctgJrnlIn.setArrId(arrTxBsicIO.getArrId());
        acctgJrnlIn.setAcctNbr(arr.getAcctNbr());
        // The customer id is set only when the arrangement has a main customer; otherwise it is
        // left unset.
        if (arr.getMainCustCore() != null) {
            acctgJrnlIn.setCustId(arr.getMainArrCustId());
        }
        // if processing Date and Batch Date is different
        if (!acctgJrnlIn.getTxDt().equals(arrTxBsicIO.getRckngDt())) {
            acctgJrnlIn.setRckngDt(arrTxBsicIO.getRckngDt());
        }
        acctgJrnlIn.setTxCustId(arrTxBsicIO.getTxCustId());

        // 2. journalizing amount information processing (domestic currency-only transaction amount = Cash depositsoup amt + Cash withdrawal amt + Transfer deposit amt+ Transfer
        // withdrawal amt)
        BigDecimal trnsfrAmt = entry.getTrnsfrAmt() == null ? BigDecimal.ZERO : entry.getTrnsfrAmt();
        // Missing amount components count as zero, so the domestic sum check below works with
        // partially filled entries.
        BigDecimal cashAmt = entry.getCashAmt() == null ? BigDecimal.ZERO : entry.getCashAmt();
        BigDecimal chkAmt = entry.getChkAmt() == null ? BigDecimal.ZERO : entry.getChkAmt();
        BigDecimal othrChkAmt = entry.getOthrChkAmt() == null ? BigDecimal.ZERO : entry.getOthrChkAmt();
        BigDecimal baseCrncyCashAmt = entry.getBaseCrncyCashAmt() == null ? BigDecimal.ZERO : entry.getBaseCrncyCashAmt();
        BigDecimal baseCrncyTrnsfrAmt = entry.getBaseCrncyTrnsfrAmt() == null ? BigDecimal.ZERO : entry.getBaseCrncyTrnsfrAmt();
        BigDecimal frgnCashCnvrtdAmt = entry.getFrgnCashCnvrtdAmt() == null ? BigDecimal.ZERO : entry.getFrgnCashCnvrtdAmt();
        BigDecimal frgnTrnsfrCnvrtdAmt = entry.getFrgnTrnsfrCnvrtdAmt() == null ? BigDecimal.ZERO : entry.getFrgnTrnsfrCnvrtdAmt();

        acctgJrnlIn.setCrncyCd(entry.getCrncyCd());
        // An empty accounting processing date falls back to the context's accounting base date.
        if (StringCoreUtils.isEmpty(arrTxBsicIO.getAcctgPrcsngDt())) {
            acctgJrnlIn.setAcctgPrcsngDt(_getCmnContext().getAccountingBaseDate());
        } else {
            acctgJrnlIn.setAcctgPrcsngDt(arrTxBsicIO.getAcctgPrcsngDt());
        }
        acctgJrnlIn.setTxSeqNbr(arrTxBsicIO.getTxSeqNbr()); // transaction Sequence number of a banking transaction if transaction repeats
        // The transaction status is the starting normal/cancel/correct code; the branches below
        // may replace it with a correction code per amount type.
        acctgJrnlIn.setNrmlCnclCrctnDscd(arrTxBsicIO.getTxStsCd());

        acctgJrnlIn.setChkCnt(arrTxBsicIO.getChkCnt());
        acctgJrnlIn.setDpstWhdrwlDscd(entry.getDpstWhdrwlDscd());
        //if correction request : deposit amount in withdrawal, withdrawal amount as deposit journalizing process
        if(TxStsCoreEnum.CORRECT.getValue().equals(arrTxBsicIO.getTxStsCd())){
            acctgJrnlIn.setDpstWhdrwlDscd(DpstWhdrwlEnum.DPST.getValue().equals(entry.getDpstWhdrwlDscd()) ? DpstWhdrwlEnum.WHDRWL.getValue() : DpstWhdrwlEnum.DPST.getValue());
        }else if(TxStsCoreEnum.NORMAL.getValue().equals(acctgJrnlIn.getNrmlCnclCrctnDscd())){
	    // In case of, Interest, monetizing amount Opposite direction to make Correction Posting
            AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(entry.getAmtTpCd());
            if (amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.INT.getValue()) || amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.FEE.getValue())) {
                if(!amtTpDtlIO.getDpstWhdrwlDscd().equals(entry.getDpstWhdrwlDscd())){
                    acctgJrnlIn.setNrmlCnclCrctnDscd(NrmlCnclCrctnDscdEnum.CORRECTION.getValue());
                }
            }else if (!StringCoreUtils.isEmpty(entry.getNrmlCnclCrctnDscd()) && entry.getNrmlCnclCrctnDscd().equals(TxStsCoreEnum.CORRECT.getValue())) {
                acctgJrnlIn.setNrmlCnclCrctnDscd(NrmlCnclCrctnDscdEnum.CORRECTION.getValue());
            }
        } else if(TxStsCoreEnum.CANCEL.getValue().equals(acctgJrnlIn.getNrmlCnclCrctnDscd())){
            AmtTpDtlIO amtTpDtlIO = _getAmtTp().getAmountType(entry.getAmtTpCd());
            if ((amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.INT.getValue()) || amtTpDtlIO.getMostUpAmtTpCd().equals(AmtTpCoreEnum.FEE.getValue()))&& (!amtTpDtlIO.getDpstWhdrwlDscd().equals(entry.getDpstWhdrwlDscd()))) {
                acctgJrnlIn.setNrmlCnclCrctnDscd(NrmlCnclCrctnDscdEnum.CORRECTIONCANCEL.getValue());
            }
        }

        logger.debug("## entry : {} ", entry);
        logger.debug("## setAccountingJournalizingArea entry.getTxAmt()  : {} ", entry.getTxAmt());
        logger.debug("## setAccountingJournalizingArea cashAmt           : {} ", cashAmt);
        logger.debug("## setAccountingJournalizingArea trnsfrAmt         : {} ", trnsfrAmt);
        logger.debug("## setAccountingJournalizingArea chkAmt            : {} ", chkAmt);
        logger.debug("## setAccountingJournalizingArea othrChkAmt        : {} ", othrChkAmt);

        // if domestic currency, put value entry amount for amount
        if (isDmstcCrncy) {
            BigDecimal txAmt = (cashAmt.add(trnsfrAmt)).add(chkAmt).add(othrChkAmt);
            if (txAmt.compareTo(entry.getTxAmt()) != 0) {
                throw new BizApplicationException("AAPSTE0128", null);
            }

            acctgJrnlIn.setTxAmt(txAmt);
            acctgJrnlIn.setCashAmt(cashAmt);
            acctgJrnlIn.setChkAmt(chkAmt);
            acctgJrnlIn.setOthrChkAmt(othrChkAmt);
            acctgJrnlIn.setTrnsfrAmt(trnsfrAmt);

            // Foreign amount fields are zeroed so a domestic journal carries no leftovers from the
            // entry.
            acctgJrnlIn.setFrgnTxAmt(BigDecimal.ZERO);
            acctgJrnlIn.setFrgnTrnsfrAmt(BigDecimal.ZERO);
            acctgJrnlIn.setFrgnTrnsfrCnvrtdAmt(BigDecimal.ZERO);
        } else {
            // In foreign currency the journal amount is the base-currency total: base cash, base
            // transfer and both converted foreign amounts. For example, a foreign 10 converted to
            // 13 as transfer gives TxAmt 13 and FrgnTxAmt 10.
            acctgJrnlIn.setTxAmt((baseCrncyCashAmt.add(baseCrncyTrnsfrAmt)).add(frgnCashCnvrtdAmt).add(frgnTrnsfrCnvrtdAmt));
            // Foreign currency transaction amount = converted amount
            acctgJrnlIn.setFrgnTxAmt(entry.getTxAmt());
            // Foreign currency transaction amount = Converted amount (after transaction)
            acctgJrnlIn.setFrgnTrnsfrAmt(trnsfrAmt);
            // Foreign currency transfer amount to domestic currency = converted amount
            acctgJrnlIn.setFrgnTrnsfrCnvrtdAmt(frgnTrnsfrCnvrtdAmt);

            // Cash and transfer become base-currency cash or transfer plus the converted foreign
            // portion; check amounts are passed through unchanged.
            acctgJrnlIn.setCashAmt(baseCrncyCashAmt.add(frgnCashCnvrtdAmt));
            acctgJrnlIn.setTrnsfrAmt(baseCrncyTrnsfrAmt.add(frgnTrnsfrCnvrtdAmt));

            acctgJrnlIn.setChkAmt(chkAmt);
            acctgJrnlIn.setOthrChkAmt(othrChkAmt);
        }
        logger.debug("## setAccountingJournalizingArea acctgJrnlIn  : {} ", acctgJrnlIn);
        return acctgJrnlIn;
    }

    /**
     * whether extended information configured to refer to the rules modularity and have an
     *
     * @param arrTxBsicIO
     * @param amtTpCd
     * @param arr
     * @param crncyCd
     * @return xtnInfoNeededs
     * @throws BizApplicationException
     */
    public List<AcctgJrnlXtnCntnt> getJrnzRuleNeedXtnInfo(ArrTxBsicIO arrTxBsicIO, String amtTpCd, ArrRealCore arr, String crncyCd) throws BizApplicationException {
        // The search key is the product hierarchy and amount type dated at the transaction date;
        // no institution code is set here.
        JrnzRuleSrchKeyIn jrnzRuleIn = new JrnzRuleSrchKeyIn();
        jrnzRuleIn.setBizDscd(arr.getBizDscd());
        jrnzRuleIn.setPdTpCd(arr.getPdTpCd());
        jrnzRuleIn.setPdTmpltCd(arr.getPdTmpltCd());
        jrnzRuleIn.setPdCd(arr.getPdCd());
        jrnzRuleIn.setAmtTpCd(amtTpCd);
        jrnzRuleIn.setBaseDt(arrTxBsicIO.getTxDt());

        List<JrnzRuleXtnItmOut> xtnInfoNeededs = _getAcctg().getJournalizationRuleExtendInfos(jrnzRuleIn);

        // When the rule needs no extension attributes, a new empty list is returned rather than
        // null.
        if (xtnInfoNeededs.isEmpty()) {
            return new ArrayList<>();
        }
        List<AcctgJrnlXtnCntnt> xtnInfos = new ArrayList<>();
        for (JrnzRuleXtnItmOut xtnInfoNeeded : xtnInfoNeededs) {
            AcctgJrnlXtnCntnt xtnInfoItem = new AcctgJrnlXtnCntnt();
            xtnInfoItem.setXtnAtrbtNm(xtnInfoNeeded.getXtnAtrbtNm());
            xtnInfoItem.setTblNm(xtnInfoNeeded.getTblNm());
            // Each required attribute's value comes from the subclass's
            // getExtendInformationContent for that table and attribute, using the arrangement and
            // currency.
            xtnInfoItem.setXtnAtrbtCntnt(getExtendInformationContent(xtnInfoNeeded.getTblNm(), xtnInfoNeeded.getXtnAtrbtNm(), arr, crncyCd));
            xtnInfos.add(xtnInfoItem);
        }
        return xtnInfos;
    }

    /**
     * Extended Information Acquisition method.
     *
     * @param tblNm
     * @param xtnAtrbtNm
     * @param arr
     * @param crncyCd
     * @return extended information content
     * @throws BizApplicationException
     */
    protected abstract String getExtendInformationContent(String tblNm, String xtnAtrbtNm, ArrRealCore arr, String crncyCd) throws BizApplicationException;

    /**
     * Each accessor passes the still-null field as the second argument to getBean and keeps the
     * result, so later calls reuse the same bean.
     */
    private CmnContextCore _getCmnContext() {
        if (cmnContext == null) {
            cmnContext = CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);
        }
        return cmnContext;
    }

    /**
     * Resolves and caches the balance manager used for principal balances, managed-balance checks
     * and item-code updates.
     */
    private ArrBalCoreMngrImpl _getArrBalMngrImpl() {
        if (arrBalMngr == null) {
            arrBalMngr = CbbApplicationContext.getBean(ArrBalCoreMngrImpl.class, arrBalMngr);
        }
        return arrBalMngr;
    }

    /**
     * Resolves and caches the amount-type service that supplies flags, top-level type and default
     * direction.
     */
    private AmtTpCoreImpl _getAmtTp() {
        if (amtTp == null) {
            amtTp = CbbApplicationContext.getBean(AmtTpCoreImpl.class, amtTp);
        }
        return amtTp;
    }

    /**
     * Resolves and caches the service that gives the product-level accounting flag per amount
     * type.
     */
    private PdXtnAmtTpCoreImpl _getPdXtnAmtTp() {
        if (pdXtnAmtTp == null) {
            pdXtnAmtTp = CbbApplicationContext.getBean(PdXtnAmtTpCoreImpl.class, pdXtnAmtTp);
        }
        return pdXtnAmtTp;
    }

    /**
     * Resolves and caches the accounting core used for posting, rule extension lookup and the
     * batch capability check.
     */
    private AcctgCore _getAcctg() {
        if (acctg == null) {
            acctg = CbbApplicationContext.getBean(AcctgCore.class, acctg);
        }
        return acctg;
    }

    /**
     * Resolves and caches the transaction manager that creates the position-arrangement
     * transactions.
     */
    private ArrTxCoreMngrImpl _getArrTxMngrImpl() {
        if (arrTxMngr == null) {
            arrTxMngr = CbbApplicationContext.getBean(ArrTxCoreMngrImpl.class, arrTxMngr);
        }
        return arrTxMngr;
    }

    /**
     * Resolves and caches the department manager used for department lookups and the hotspot
     * department.
     */
    private DeptCoreMngr _getDeptMngr() {
        if (deptMngr == null) {
            deptMngr = CbbApplicationContext.getBean(DeptCoreMngr.class, deptMngr);
        }
        return deptMngr;
    }

    /**
     * Resolves and caches the manager that finds a department's position arrangement by currency.
     */
    private ArrDeptCoreMngr _getArrDeptMngr() {
        if (arrDeptMngr == null) {
            arrDeptMngr = CbbApplicationContext.getBean(ArrDeptCoreMngr.class, arrDeptMngr);
        }
        return arrDeptMngr;
    }

    /**
     * Resolves and caches the provider of the position-accounting institution parameter.
     */
    private InstParmProvider _getInstParmProvider() {
        if (instParmProvider == null) {
            instParmProvider = CbbApplicationContext.getBean(InstParmProvider.class, instParmProvider);
        }
        return instParmProvider;
    }

    /**
     * Resolves and caches the utility used here only to read the institution base currency.
     */
    private CalculatorCommonCoreUtil _getCalculatorCommonUtil() {
        if (calculatorCommonUtil == null) {
            calculatorCommonUtil = CbbApplicationContext.getBean(CalculatorCommonCoreUtil.class, calculatorCommonUtil);
        }
        return calculatorCommonUtil;
    }

    /**
     * Resolves and caches the journalizing-rule service used for zero-amount item-code lookups.
     */
    private JrnzRule _getJrnzRule() {
        if (jrnzRule == null) {
            jrnzRule = CbbApplicationContext.getBean(JrnzRule.class, jrnzRule);
        }
        return jrnzRule;
    }
}
