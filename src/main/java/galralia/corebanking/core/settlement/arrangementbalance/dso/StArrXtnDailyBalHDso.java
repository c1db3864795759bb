package galralia.corebanking.core.settlement.arrangementbalance.dso;

import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.arrangementbalance.dao.StArrXtnDailyBalH;
import galralia.corebanking.core.settlement.arrangementbalance.dao.dto.StArrXtnDailyBalHIO;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  계약 거래 일 별 잔액 테이블에 대한 Data Service Object <br/>
 * */
@BxmBean
@BxmCategory(logicalName = "", description = "")
public class StArrXtnDailyBalHDso {

    final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Cached DAO; stays null until the first call to _getStArrXtnDailyBalH.
     */
    private StArrXtnDailyBalH stArrXtnDailyBalH;


    /**
     * 계약 거래 일 별 잔액 테이블에 Insert한다  <br/>
     */
    @BxmCategory(description = "")
    public int insert(StArrXtnDailyBalHIO stArrXtnDailyBalHIO) {
        return _getStArrXtnDailyBalH().insert(stArrXtnDailyBalHIO);
    }

    /**
     * 계약 거래 일 별 잔액 테이블의 데이터를 조회한다.  <br/>
     */
    @BxmCategory(description = "")
    public List<StArrXtnDailyBalHIO> selectList(StArrXtnDailyBalHIO stArrXtnDailyBalHIO, String startDt, String endDt) {
        return _getStArrXtnDailyBalH().selectList(stArrXtnDailyBalHIO, startDt, endDt);
    }


    /**
     * 계약 거래 일 별 잔액 테이블의 데이터를 갱신한다.  <br/>
     */
    @BxmCategory(description = "")
    public int update(StArrXtnDailyBalHIO stArrXtnDailyBalHIO) {
        return _getStArrXtnDailyBalH().update(stArrXtnDailyBalHIO);
    }

    /**
     * 계약 거래 일 별 잔액 테이블의 데이터를 조회한다.  <br/>
     *
     */
    @BxmCategory(description = "")
    public StArrXtnDailyBalHIO select(StArrXtnDailyBalHIO stArrXtnDailyBalHIO) {
        return _getStArrXtnDailyBalH().select(stArrXtnDailyBalHIO);
    }


    /**
     * Passes the IO to selectListAll with no date bounds, unlike selectList.
     */
    @BxmCategory(description = "")
    public List<StArrXtnDailyBalHIO> selectListAll(StArrXtnDailyBalHIO stArrXtnDailyBalHIO) {
        return _getStArrXtnDailyBalH().selectListAll(stArrXtnDailyBalHIO);
    }

    /**
     * Takes the same date range arguments as selectList and passes them through unchanged.
     */
    @BxmCategory(description = "")
    public List<StArrXtnDailyBalHIO> selectListAboveZero(StArrXtnDailyBalHIO stArrXtnDailyBalHIO, String startDt, String endDt) {
        return _getStArrXtnDailyBalH().selectListAboveZero(stArrXtnDailyBalHIO, startDt, endDt);
    }

    /**
	 * 계약 거래 일 별 잔액 테이블에 Delete한다  <br/>
	 */
    @BxmCategory(description = "")
    public int delete(StArrXtnDailyBalHIO stArrXtnDailyBalHIO) {
        return _getStArrXtnDailyBalH().delete(stArrXtnDailyBalHIO);

    }

    /**
     * StArrXtnDailyBalH BizComponent를 싱글톤으로 Returns한다. <br/>
     */
    private StArrXtnDailyBalH _getStArrXtnDailyBalH() {
        // Every method in this class goes through here, so the DAO is looked up on first use, not
        // at construction, and then reused.
        if (stArrXtnDailyBalH == null) {
            // The field is always null at this point, so getBean receives null as its second
            // argument.
            stArrXtnDailyBalH = CbbApplicationContext.getBean(StArrXtnDailyBalH.class, this.stArrXtnDailyBalH);
        }
        return stArrXtnDailyBalH;
    }


}
