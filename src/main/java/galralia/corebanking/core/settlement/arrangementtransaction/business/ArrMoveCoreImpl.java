/*
 * Records applications to move arrangements from a move-out department to a move-in department,
 * and moves each application through its statuses. Each application keeps a main row with its
 * current status, a process row for every status change, and, when the target type is account, one
 * row per account. Creation first rejects accounts that already have a pending application. It
 * then takes a sequence number keyed by institution, application date and move-out department, and
 * inserts the main, process and account rows in that order. Approval and cancellation update the
 * main row by its full key and append a matching process row. Queries copy stored rows back into
 * the interface DTOs.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.utility.interfaces.StringCoreUtils;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInAcctLIn;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInMIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dao.dto.StMoveOutInPrcsDIO;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StMoveOutInAcctLDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StMoveOutInMDso;
import galralia.corebanking.core.settlement.arrangementtransaction.dso.StMoveOutInPrcsDDso;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrMoveAcctIO;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.dto.ArrMoveIO;
import galralia.corebanking.core.settlement.enums.ArrMoveOutTrgtCoreEnum;
import galralia.corebanking.core.settlement.enums.ArrMoveStsCoreEnum;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "base information of the move")
@CbbClassInfo(classType = "BO")
public class ArrMoveCoreImpl {

    final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * The common context and the three data-access objects start null and are filled on first use
     * by the private getters at the end of the class; every use in this class goes through those
     * getters.
     */
    private CmnContextCore cmnContext;
    private StMoveOutInMDso stMoveOutInM;
    private StMoveOutInPrcsDDso stMoveOutInPrcsD;
    private StMoveOutInAcctLDso stMoveOutInAcctL;

    /**
     * Creates a new application with status applied. Validation runs before any insert, so a
     * rejected account list leaves no rows behind. The same sequence number ties the main, process
     * and account rows together.
     */
    public void registerArrMove(ArrMoveIO arrMoveIO) throws BizApplicationException {
        _validateCreateInput(arrMoveIO);

        // Whatever selectMaxSeq returns is used unchanged as the new application's sequence number
        // in all three tables.
        Integer seqNbr = _getSeqNbr(arrMoveIO);
        _registerArrMoveMain(arrMoveIO, seqNbr);
        _registerArrMoveProcess(arrMoveIO, seqNbr, ArrMoveStsCoreEnum.APPLIED);

        // Account rows are written only when the target type code equals the account value; other
        // target types store just the main and process rows.
        if (ArrMoveOutTrgtCoreEnum.ACCOUNT.getValue().equals(arrMoveIO.getMoveOutTrgtTpCd())) {
            _registerArrMoveAccount(arrMoveIO, seqNbr);
        }
    }

    public List<ArrMoveIO> getArrMoveIn(ArrMoveIO arrMoveIO) throws BizApplicationException {
        return _getArrMoveInList(arrMoveIO);
    }

    /**
     * Expects arrMoveIO to carry the full key of an existing application, including its sequence
     * number, because both the update and the new process row use those values as given.
     */
    public void approveArrMove(ArrMoveIO arrMoveIO) throws BizApplicationException {
        ArrMoveOutTrgtCoreEnum arrMoveOutTrgt = ArrMoveOutTrgtCoreEnum.getEnum(arrMoveIO.getMoveOutTrgtTpCd());
        ArrMoveStsCoreEnum arrMoveStsEnum = null;
        // Account moves are closed directly on approval; other targets only become approved
        switch (arrMoveOutTrgt) {
            case ACCOUNT:
                arrMoveStsEnum = ArrMoveStsCoreEnum.TERMINATED;
                break;
            default:
                arrMoveStsEnum = ArrMoveStsCoreEnum.APPROVED;
                break;
        }

        _modifyArrMoveMain(arrMoveIO, arrMoveStsEnum);
        _registerArrMoveProcess(arrMoveIO, arrMoveIO.getSeqNbr(), arrMoveStsEnum);
    }

    /**
     * Sets the main row to canceled and appends a canceled process row. No status check happens
     * here, so the caller decides whether cancellation is allowed.
     */
    public void cancelArrMove(ArrMoveIO arrMoveIO) throws BizApplicationException {
        _modifyArrMoveMain(arrMoveIO, ArrMoveStsCoreEnum.CANCELED);
        _registerArrMoveProcess(arrMoveIO, arrMoveIO.getSeqNbr(), ArrMoveStsCoreEnum.CANCELED);
    }

    public List<ArrMoveAcctIO> getArrMoveInAcct(ArrMoveIO arrMoveIO) throws BizApplicationException {
        return _getArrMoveInAcctList(arrMoveIO);
    }

    /**
     * Runs only for account-targeted applications; any other target type passes without a check.
     */
    private void _validateCreateInput(ArrMoveIO arrMoveIO) throws BizApplicationException {
        if (ArrMoveOutTrgtCoreEnum.ACCOUNT.getValue().equals(arrMoveIO.getMoveOutTrgtTpCd())) {
            StMoveOutInAcctLIn stMoveOutInAcctLIn = new StMoveOutInAcctLIn();
            List<String> acctList = new ArrayList<String>();
            // Collects just the account numbers; with an empty account list the lookup still runs,
            // with an empty list.
            if (arrMoveIO.getAcctList().size() > 0) {
                for (ArrMoveAcctIO arrMoveAcctIO : arrMoveIO.getAcctList()) {
                    acctList.add(arrMoveAcctIO.getAcctNbr());
                }
            }

            stMoveOutInAcctLIn.setInstCd(arrMoveIO.getInstCd());
            stMoveOutInAcctLIn.setAcctList(acctList);

            // Reject accounts that already have a pending move application
            List<String> appliedAcctList = _getStMoveOutInAcctLDso().selectAppliedAccount(stMoveOutInAcctLIn);
            // Builds a quoted, comma-joined list for the error message. For accounts A1 and A2 the
            // first pass gives "'A1'" and the second appends " ,'A2'", so the message parameter is
            // "'A1' ,'A2'".
            if (appliedAcctList != null && appliedAcctList.size() > 0) {
                String acctNbrStr = "";
                for (String acctNbr : appliedAcctList) {
                    acctNbrStr += (StringCoreUtils.isEmpty(acctNbrStr)) ? "'" + acctNbr + "'" : " ,'" + acctNbr + "'";
                }
                throw new BizApplicationException("AAPDPE0053", new Object[] { acctNbrStr });
            }
        }
    }

    /**
     * Identifies the main row by institution, move-out department, application date and sequence
     * number. It sets only the status and the last-change timestamp and GUID from the current
     * transaction context.
     */
    private void _modifyArrMoveMain(ArrMoveIO arrMoveIO, ArrMoveStsCoreEnum arrMoveStsEnum) throws BizApplicationException {
        StMoveOutInMIO stMoveOutInMIO = new StMoveOutInMIO();
        stMoveOutInMIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInMIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        stMoveOutInMIO.setAplctnDt(arrMoveIO.getAplctnDt());
        stMoveOutInMIO.setSeqNbr(arrMoveIO.getSeqNbr());
        stMoveOutInMIO.setMoveOutStsCd(arrMoveStsEnum.getValue());
        stMoveOutInMIO.setLastChngTmstmp(_getCmnContext().getTxTimestamp());
        stMoveOutInMIO.setLastChngGuid(_getCmnContext().getGuid());

        _getStMoveOutInMDso().update(stMoveOutInMIO);
    }

    /**
     * Reads the account rows of one application by its full key. It copies seven fields per row:
     * account number, arrangement id, open and maturity dates, managing department, currency and
     * balance. The result list is new on every call.
     */
    private List<ArrMoveAcctIO> _getArrMoveInAcctList(ArrMoveIO arrMoveIO) throws BizApplicationException {
        StMoveOutInAcctLIO stMoveOutInAcctLIO = new StMoveOutInAcctLIO();
        stMoveOutInAcctLIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInAcctLIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        stMoveOutInAcctLIO.setAplctnDt(arrMoveIO.getAplctnDt());
        stMoveOutInAcctLIO.setSeqNbr(arrMoveIO.getSeqNbr());

        List<ArrMoveAcctIO> arrMoveAcctList = new ArrayList<ArrMoveAcctIO>();
        ArrMoveAcctIO arrMoveAcct = null;

        List<StMoveOutInAcctLIO> stMoveOutInAcctList = _getStMoveOutInAcctLDso().select(stMoveOutInAcctLIO);
        for (StMoveOutInAcctLIO stMoveOutInAcctL : stMoveOutInAcctList) {
            arrMoveAcct = new ArrMoveAcctIO();
            arrMoveAcct.setAcctNbr(stMoveOutInAcctL.getAcctNbr());
            arrMoveAcct.setArrId(stMoveOutInAcctL.getArrId());
            arrMoveAcct.setOpnDt(stMoveOutInAcctL.getOpnDt());
            arrMoveAcct.setMtrtyDt(stMoveOutInAcctL.getMtrtyDt());
            arrMoveAcct.setMgmtDeptId(stMoveOutInAcctL.getMgmtDeptId());
            arrMoveAcct.setCrncyCd(stMoveOutInAcctL.getCrncyCd());
            arrMoveAcct.setAcctBal(stMoveOutInAcctL.getAcctBal());
            arrMoveAcctList.add(arrMoveAcct);
        }

        return arrMoveAcctList;
    }

    /**
     * The filter uses institution, both departments and status from the input. The inquiry start
     * and end dates go to the query as separate arguments. Product code and customer id are stored
     * at creation but are not copied into the returned DTOs.
     */
    private List<ArrMoveIO> _getArrMoveInList(ArrMoveIO arrMoveIO) throws BizApplicationException {
        StMoveOutInMIO stMoveOutInMIO = new StMoveOutInMIO();
        stMoveOutInMIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInMIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        stMoveOutInMIO.setMoveInDeptId(arrMoveIO.getMoveInDeptId());
        stMoveOutInMIO.setMoveOutStsCd(arrMoveIO.getMoveOutStsCd());

        List<ArrMoveIO> arrMoveList = new ArrayList<ArrMoveIO>();
        ArrMoveIO arrMove = null;

        List<StMoveOutInMIO> stMoveOutInMList = _getStMoveOutInMDso().select(stMoveOutInMIO, arrMoveIO.getInqryStartDt(), arrMoveIO
                .getInqryEndDt());
        for (StMoveOutInMIO stMoveOutIn : stMoveOutInMList) {
            arrMove = new ArrMoveIO();
            arrMove.setAplctnDt(stMoveOutIn.getAplctnDt());
            arrMove.setMoveOutDeptId(stMoveOutIn.getMoveOutDeptId());
            arrMove.setMoveInDeptId(stMoveOutIn.getMoveInDeptId());
            arrMove.setMoveOutTrgtTpCd(stMoveOutIn.getMoveOutTrgtTpCd());
            arrMove.setMoveOutStsCd(stMoveOutIn.getMoveOutStsCd());
            arrMove.setInstCd(stMoveOutIn.getInstCd());
            arrMove.setSeqNbr(stMoveOutIn.getSeqNbr());
            arrMoveList.add(arrMove);
        }

        return arrMoveList;
    }

    /**
     * The sequence number is scoped to institution, application date and move-out department, the
     * same fields that, with the sequence number, key the main, process and account rows.
     */
    private Integer _getSeqNbr(ArrMoveIO arrMoveIO) throws BizApplicationException {
        StMoveOutInMIO stMoveOutInMIO = new StMoveOutInMIO();
        stMoveOutInMIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInMIO.setAplctnDt(arrMoveIO.getAplctnDt());
        stMoveOutInMIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        return _getStMoveOutInMDso().selectMaxSeq(stMoveOutInMIO);
    }

    /**
     * Always inserts with status applied, whatever status the input carries; later changes go
     * through _modifyArrMoveMain.
     */
    private void _registerArrMoveMain(ArrMoveIO arrMoveIO, Integer seqNbr) throws BizApplicationException {
        StMoveOutInMIO stMoveOutInMIO = new StMoveOutInMIO();
        stMoveOutInMIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInMIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        stMoveOutInMIO.setAplctnDt(arrMoveIO.getAplctnDt());
        stMoveOutInMIO.setSeqNbr(seqNbr);
        stMoveOutInMIO.setMoveInDeptId(arrMoveIO.getMoveInDeptId());
        stMoveOutInMIO.setMoveOutTrgtTpCd(arrMoveIO.getMoveOutTrgtTpCd());
        stMoveOutInMIO.setPdCd(arrMoveIO.getPdCd());
        stMoveOutInMIO.setCustId(arrMoveIO.getCustId());
        stMoveOutInMIO.setMoveOutStsCd(ArrMoveStsCoreEnum.APPLIED.getValue());
        stMoveOutInMIO.setLastChngTmstmp(_getCmnContext().getTxTimestamp());
        stMoveOutInMIO.setLastChngGuid(_getCmnContext().getGuid());
        _getStMoveOutInMDso().insert(stMoveOutInMIO);
    }

    /**
     * Appends one history row per status change and stamps it with the current staff id. The
     * transaction timestamp serves as both the processing time and the last-change time. seqNbr is
     * passed separately because creation uses the newly taken number, while approval and
     * cancellation reuse the input's.
     */
    private void _registerArrMoveProcess(ArrMoveIO arrMoveIO, Integer seqNbr, ArrMoveStsCoreEnum arrMoveStsEnum)
            throws BizApplicationException {
        StMoveOutInPrcsDIO stMoveOutInPrcsDIO = new StMoveOutInPrcsDIO();
        stMoveOutInPrcsDIO.setInstCd(arrMoveIO.getInstCd());
        stMoveOutInPrcsDIO.setMoveOutDeptId(arrMoveIO.getMoveOutDeptId());
        stMoveOutInPrcsDIO.setAplctnDt(arrMoveIO.getAplctnDt());
        stMoveOutInPrcsDIO.setSeqNbr(seqNbr);
        stMoveOutInPrcsDIO.setMoveOutStsCd(arrMoveStsEnum.getValue());
        stMoveOutInPrcsDIO.setPrcsUserNbr(_getCmnContext().getStaffId());
        stMoveOutInPrcsDIO.setPrcsTmstmp(_getCmnContext().getTxTimestamp());
        stMoveOutInPrcsDIO.setLastChngTmstmp(_getCmnContext().getTxTimestamp());
        stMoveOutInPrcsDIO.setLastChngGuid(_getCmnContext().getGuid());
        _getStMoveOutInPrcsDDso().insert(stMoveOutInPrcsDIO);
    }

    /**
     * Only seqNbr comes from the parent application. Institution, move-out department, application
     * date and target type are read from each account item, so the caller must fill them on every
     * item to match the main row.
     */
    private void _registerArrMoveAccount(ArrMoveIO arrMoveIO, Integer seqNbr) throws BizApplicationException {
        StMoveOutInAcctLIO stMoveOutInAcctLIO = null;
        if (arrMoveIO.getAcctList().size() > 0) {
            for (ArrMoveAcctIO arrMoveAcctIO : arrMoveIO.getAcctList()) {
                stMoveOutInAcctLIO = new StMoveOutInAcctLIO();
                stMoveOutInAcctLIO.setInstCd(arrMoveAcctIO.getInstCd());
                stMoveOutInAcctLIO.setMoveOutDeptId(arrMoveAcctIO.getMoveOutDeptId());
                stMoveOutInAcctLIO.setAplctnDt(arrMoveAcctIO.getAplctnDt());
                stMoveOutInAcctLIO.setSeqNbr(seqNbr);
                stMoveOutInAcctLIO.setArrId(arrMoveAcctIO.getArrId());
                stMoveOutInAcctLIO.setMoveOutTrgtTpCd(arrMoveAcctIO.getMoveOutTrgtTpCd());
                stMoveOutInAcctLIO.setAcctNbr(arrMoveAcctIO.getAcctNbr());
                stMoveOutInAcctLIO.setOpnDt(arrMoveAcctIO.getOpnDt());
                stMoveOutInAcctLIO.setMtrtyDt(arrMoveAcctIO.getMtrtyDt());
                stMoveOutInAcctLIO.setMgmtDeptId(arrMoveAcctIO.getMgmtDeptId());
                stMoveOutInAcctLIO.setCrncyCd(arrMoveAcctIO.getCrncyCd());
                stMoveOutInAcctLIO.setAcctBal(arrMoveAcctIO.getAcctBal());
                stMoveOutInAcctLIO.setLastChngTmstmp(_getCmnContext().getTxTimestamp());
                stMoveOutInAcctLIO.setLastChngGuid(_getCmnContext().getGuid());
                _getStMoveOutInAcctLDso().insert(stMoveOutInAcctLIO);
            }
        }
    }

    /**
     * Looks up the bean once per instance and then returns the cached reference; the three getters
     * below follow the same pattern.
     */
    private CmnContextCore _getCmnContext() {
        if (cmnContext == null)
            cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class, cmnContext);

        return cmnContext;
    }

    private StMoveOutInMDso _getStMoveOutInMDso() {
        if (stMoveOutInM == null)
            stMoveOutInM = (StMoveOutInMDso) CbbApplicationContext.getBean(StMoveOutInMDso.class, stMoveOutInM);

        return stMoveOutInM;
    }

    private StMoveOutInPrcsDDso _getStMoveOutInPrcsDDso() {
        if (stMoveOutInPrcsD == null)
            stMoveOutInPrcsD = (StMoveOutInPrcsDDso) CbbApplicationContext.getBean(StMoveOutInPrcsDDso.class, stMoveOutInPrcsD);

        return stMoveOutInPrcsD;
    }

    private StMoveOutInAcctLDso _getStMoveOutInAcctLDso() {
        if (stMoveOutInAcctL == null)
            stMoveOutInAcctL = (StMoveOutInAcctLDso) CbbApplicationContext.getBean(StMoveOutInAcctLDso.class, stMoveOutInAcctL);

        return stMoveOutInAcctL;
    }
}
