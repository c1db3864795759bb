/*
 * Declares the data-access contract for arrangement cash-flow rows on the CBB datasource, and
 * holds no logic itself: the SQL behind each method comes from the mapper file named in
 * @BxmDataAccess. Every method takes one StArrCashFlowDIO, which carries both the filter keys and
 * the values to write. It returns a list, a single row, an int or a boxed Integer. Reads, inserts,
 * deletes and updates all share this one DTO type, so a row read by one method can be changed and
 * passed straight to another.
 */
package galralia.corebanking.core.settlement.cashflow.dao;

import galralia.corebanking.core.settlement.cashflow.dao.dto.StArrCashFlowDIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmDataAccess;

import java.util.List;

/**
 * Changing the datasource or mapper value here moves every method below to another connection or
 * statement file at once.
 */
@BxmCategory(logicalName = "Insert, Select, Update of loan arrangement repayment cashflow information ",
             description = "Insert, Select, Update of loan arrangement repayment cashflow information (계약현금흐름정보 관리)")
@BxmDataAccess(
        datasource = "CBB",
        mapper = "galralia/corebanking/core/settlement/cashflow/dao/StArrCashFlowD.dbio")
public interface StArrCashFlowD {

    /**
     * The signature does not fix which DTO fields act as keys; the description lists institution
     * code, arrangement id and a start and end date, so set those fields before calling.
     */
    @BxmCategory(logicalName = "select a part of schedule of an arrangement by section start and end date",
            description = "select a part of schedule of an arrangement by section start and end date(계약현금흐름 목록 조회 key 기관코드, 계약식별자, 조회시작일, 조회종료일)")
    List<StArrCashFlowDIO> selectArrDueDtAvtListByArrId(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "select a part of schedulbe of an arrangement by amount type",
            description = "select a part of schedulbe of an arrangement by amount type(금액유형별 계약현금흐름 조회)")
    List<StArrCashFlowDIO> selectArrCashFlowDByAmtTp(StArrCashFlowDIO cashFlowIO);

    /**
     * Same argument type as selectArrCashFlowDByAmtTp, with a repayment status code added as a
     * filter, so the status field on the DTO must be set as well.
     */
    @BxmCategory(logicalName = "select a part of schedulbe of an arrangement by amount type and repayment status code",
                 description = "select a part of schedulbe of an arrangement by amount type and repayment status code(금액유형,상태코드별조회)")
    List<StArrCashFlowDIO> selectArrCashFlowByAmtTpNstsCd(StArrCashFlowDIO cashFlowIO);

    /**
     * Its description links it to the history rows held through StArrCashFlowH, not to the current
     * schedule alone; the int count lets a caller see whether any row was removed.
     */
    @BxmCategory(logicalName = "Delete CashFlow Schedule",
            description = "For Recorver from cashflow history to origin cashflow")
    int deleteArrCashFlowDFromCashFlowH(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "Insert CashFlow Schedule",
            description = "Insert CashFlow Schedule")
    int registerCashFlowData(StArrCashFlowDIO cashFlowIO);

    /**
     * Unlike deleteArrCashFlowDFromCashFlowH, its description keys it by sequence number, so the
     * DTO must carry the row's seq to reach one row.
     */
    @BxmCategory(logicalName = "delete from loan arrangement repayment cashflow information with SeqNo",
                description = "delete from loan arrangement repayment cashflow information with SeqNo (계약현금흐름정보 삭제)")
    int deleteArrCashFlowD(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "update repaid Amount and repayment status",
            description = "update repaid Amount and repayment status(상환금액 및 상태 업데이트)")
    int modifyRepaymentAmountAndStatus(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "Update Repayment Status",
            description = "Update Repayment Status(상환상태업데이트)")
    int modifyRepaymentStatusCode(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "Update repayment amount, Repayment status, scheduled amount", description = "Update repayment amount, Repayment status, scheduled amount(상환금액, 상태, 이율, 예정금액 update)")
    int modifyRepaymentAmountAndStatusAndRateAndScheduledAmount(StArrCashFlowDIO cashFlowIO);

    /**
     * The keys named in the description (institution, arrangement, amount type, currency,
     * repayment status) include no sequence number, so one call can change several rows.
     */
    @BxmCategory(logicalName = "update repayment status",
            description = "update repayment status(상환상태 업데이트 :기관코드,계약식별자,금액유형코드.통화코드.상환상태코드 기준)")
    int modifyRepaymentStatusCodeForInvalid(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "select cashflow list for a certain Arrangement",
                 description = "select cashflow list for a certain Arrangement")
    List<StArrCashFlowDIO> selectArrCashFlowDataList (StArrCashFlowDIO cashFlowIO);

    /**
     * Returns one DTO rather than a list, so the keys set on the argument must narrow the match to
     * a single row, and a caller should allow for no match before reading fields.
     */
    @BxmCategory(logicalName = "select a part of a cashflow list for a cetrain arrangement by amount type, sequence number etc",
            description = "select a part of a cashflow list for a cetrain arrangement by amount type, sequence number etc")
    StArrCashFlowDIO selectArrCashFlowData (StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "select list of arrangement that have repayment schedule due during a certain period",
            description = "select list of arrangement that have repayment schedule due during a certain period(기일도래계약목록조회)")
    List<StArrCashFlowDIO> selectArrDuedateAdventList(StArrCashFlowDIO cashFlowIO);

    /**
     * The Mysql and Oracle methods take and return the same types, and the caller picks one per
     * database. The result is a boxed Integer and may be null, so unboxing it straight into an int
     * can throw NullPointerException.
     */
    @BxmCategory(logicalName = "select a part of a cashflow list for a cetrain arrangement by amount type, currence code. including genetaton of sequence number",
                 description = "select a part of a cashflow list for a cetrain arrangement by amount type, currence code. including genetaton of sequence number(일련번호생성)")
    Integer selectArrCashFlowDSeqMysql(StArrCashFlowDIO cashFlowIO);
    
    /**
     * Same contract as selectArrCashFlowDSeqMysql; a change to how the sequence is produced has to
     * be made in both mapper statements.
     */
    @BxmCategory(logicalName = "select a part of a cashflow list for a cetrain arrangement by amount type, currence code. including genetaton of sequence number",
            description = "select a part of a cashflow list for a cetrain arrangement by amount type, currence code. including genetaton of sequence number")
    Integer selectArrCashFlowDSeqOracle(StArrCashFlowDIO cashFlowIO);

    @BxmCategory(logicalName = "select a part of schedulbe of an arrangement by repayment scheduled date",
                 description = "select a part of schedulbe of an arrangement by repayment scheduled date")
    List<StArrCashFlowDIO> selectArrCashFlowByRpymntSchdldDt(StArrCashFlowDIO cashFlowIO);
}
