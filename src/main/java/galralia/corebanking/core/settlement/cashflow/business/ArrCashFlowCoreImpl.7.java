package galralia.corebanking.core.settlement.cashflow.business;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.cashflow.business.dto.SchdlGenMthdIn;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean ("ArrCashFlowCoreImpl")
@BxmCategory (logicalName="generate & create Arrangement Cashflow schedule" )
public class ArrCashFlowCoreImpl {
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	@BxmCategory (logicalName="generate Date series for base date series" )
	private String[] _generateDateSeries(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, ArrangementCore arr) throws BizApplicationException{
		List<String> dateSeries = schdlGenMthdMngr.makeRepaymentDateSeriesGenerationMethod(in, arr);
		// The guard skips building the log arguments when debug logging is off.
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeries] size [{}] ,data={}", dateSeries.size(), dateSeries);
		
		// Sized to the list so toArray fills this same array and returns it with no second
		// allocation; an empty series gives a zero-length array.
		String[] rtnDateSeries = new String[dateSeries.size()];
		rtnDateSeries = dateSeries.toArray( rtnDateSeries );
		
		return rtnDateSeries;
	}
	@BxmCategory (logicalName="generate Date series for base date series" )
	private String[] _generateDateSeriesPrin(final SchdlGenMthdIn in) throws BizApplicationException{
		List<String> dateSeries = _getSchdlGenMthdDt().makeRepaymentDateSeriesGenerationMethod(in);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeries] size [{}] ,data={}", dateSeries.size(), dateSeries);
		
		String[] rtnDateSeries = new String[dateSeries.size()];
		rtnDateSeries = dateSeries.toArray( rtnDateSeries );
		
		return rtnDateSeries;
	}
	@BxmCategory (logicalName="generate Date Series for Interest" )
	private String[] _generateDateSeriesForInterest(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, 
			final List<String> rpayDateSeriesList) throws BizApplicationException{

		// Interest dates are derived from the repayment date series passed in, so that series must
		// be generated first.
		List<String> dateSeries = schdlGenMthdMngr.makeInterestDateSeriesGenerationMethod(in, rpayDateSeriesList);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeriesForInt] size [{}] ,data={}", dateSeries.size(), dateSeries);

		// The array is sized exactly to the list, so toArray fills and returns it as is, keeping
		// the generator's order.
		return dateSeries.toArray( new String[dateSeries.size()] );
	}
	@BxmCategory (logicalName="generate Date series for Principle" )
	private String[] _generateDateSeriesForPrincipal(final SchdlGenMthdCoreMgmt schdlGenMthdMngr, final SchdlGenMthdIn in, 
			final List<String> rpayDateSeriesList) throws BizApplicationException{

		List<String> dateSeries = schdlGenMthdMngr.makePrincipalDateSeriesGenerationMethod(in, rpayDateSeriesList);
		if(logger.isDebugEnabled()) logger.debug("\r\n[bCashFlow._generateDateSeriesForPrncpl] size [{}] ,data={}", dateSeries.size(), dateSeries);

		return dateSeries.toArray( new String[dateSeries.size()] );
	}
}
