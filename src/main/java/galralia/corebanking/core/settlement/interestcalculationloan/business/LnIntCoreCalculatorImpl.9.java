package galralia.corebanking.core.settlement.interestcalculationloan.business;
import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCustCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.settlement.arrangementbalance.business.ArrBalCoreMngrImpl;
import galralia.corebanking.core.settlement.arrangementtransaction.business.ArrTxCoreMngrImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreImpl;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreInitz;
import galralia.corebanking.core.settlement.cashflow.business.ArrCashFlowCoreUnrpdDataImpl;
import galralia.corebanking.core.settlement.cashflow.interfaces.ArrCashFlowCoreMngr;
import galralia.corebanking.core.settlement.enums.LnRpymntTpCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.interfaces.LnIntCoreCalculator;
import galralia.corebanking.core.settlement.settlement.business.CalculatorArrTxCoreUtil;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered as a container bean under the name LnIntCoreCalculatorImpl. Its collaborators are not
 * injected. Each one is looked up from CbbApplicationContext on first use through the matching
 * getter.
 */
@BxmBean(value = "LnIntCoreCalculatorImpl")
@BxmCategory(logicalName = "Loan Interest calculation")
@CbbClassInfo(classType = "BO")
public class LnIntCoreCalculatorImpl implements LnIntCoreCalculator {
    /**
     * getClass() names the logger after the runtime class, so a subclass logs under its own name.
     */
    final Logger                                                              logger                                                  = LoggerFactory.getLogger(this.getClass());
    private CmnContextCore                                                    cmnContext;
    private ArrBalCoreMngrImpl                                                arrBalMngr;
    private ArrTxCoreMngrImpl                                                 arrTxMngr;
    private CalculatorArrTxCoreUtil                                           intCalculatorArrTxWritor;
    private ArrCashFlowCoreMngr                                               arrCashFlowMngr;
    private LnIntCoreCalculatorCmmnUtil                                       intCalculatorLnCmmnUtil;
    private LnIntCoreCalculatorAcmltdBaseRpymntImpl                           IntCalculatorLnAcmltdBaseRpymnt;
    private LnIntCoreCalculatorArrConditionChangeRpymntImpl                   IntCalculatorLnArrConditionChangeRpymnt;
    private LnIntCoreCalculatorArrIntRtReFixRpymntImpl                        IntCalculatorLnArrIntRtReFixRpymnt;
    private CrncyCore                                                         crncy;
    private ArrCashFlowCoreUnrpdDataImpl                                      UnrpdArrCashFlowDataMgmt;
    private LnIntCoreCalculatorBase                                           intCalculatorLnBase;
    private ArrCustCoreMngr                                                   arrCustMngr;
    private ArrCoreMngr                                                       arrMngr;
    private LnIntCoreCalculatorDailyAccumulatedAmountImpl                     intCalculatorLnDailyAccumulatedAmountImpl;
    private LnOvrduInfoCoreProviderImpl                                       lnOverdueInformationImpl;
    private LnIntCoreCalculatorPurchaseReturnAmountImpl                       intCalculatorLnPurchaseReturnAmountImpl;
    private ArrCashFlowCoreInitz                                              arrCashFlowInitz;
    private ArrCashFlowCoreImpl                                               arrCashFlowImpl;

    /**
     * Dumps every entry of xtdInfo, one debug line per key after a header naming the description.
     * Nothing happens unless debug logging is on. A null map logs nothing, not even the header.
     */
    private void _writeLog ( Map < String , Object > xtdInfo , final String description ){
        if ( logger.isDebugEnabled() ) {
            if ( xtdInfo != null && xtdInfo.keySet() != null ) {
                final Iterator < String > iterator = xtdInfo.keySet().iterator();
                if ( iterator != null ) {
                    logger.debug ( "## <XtdInfo> write log {} " , description );
                    while ( iterator.hasNext() ) {
                        final String key = iterator.next();
                        logger.debug ( "## <XtdInfo> {} : {} " , key , xtdInfo.get ( key ) );
                    }
                }
            }
        }
    }

    /**
     * Copies every entry of xtdInfo into xtnInfo and returns it. A non-null xtnInfo is written
     * into directly, so the caller's object changes, and a key already present in it is
     * overwritten by the map's value. A null xtnInfo gets a new empty XtnInfoCore. A null xtdInfo
     * returns the target without new entries.
     */
    private XtnInfoCore _copyToXtn ( final Map < String , Object > xtdInfo , XtnInfoCore xtnInfo ){
        XtnInfoCore rtnXtnInfo = xtnInfo;
        if ( rtnXtnInfo == null ) {
            rtnXtnInfo = new XtnInfoCore();
        }
        if ( xtdInfo != null && xtdInfo.keySet() != null ) {
            final Iterator < String > iterator = xtdInfo.keySet().iterator();
            if ( iterator != null ) {

                while ( iterator.hasNext() ) {
                    final String key = iterator.next();
                    rtnXtnInfo.set ( key , xtdInfo.get ( key ) );
                }
            }
        }
        return rtnXtnInfo;
    }

    private CmnContextCore _getCmnContext (){
        if ( cmnContext == null ) {
            // The second argument is the field itself, which is always null here because the
            // lookup runs only while the field is unset. The other lazy getters follow the same
            // pattern: the first call fetches the bean and later calls reuse the stored reference.
            cmnContext = ( CmnContextCore ) CbbApplicationContext.getBean (
                CmnContextCore.class , cmnContext );
        }
        return cmnContext;
    }

    private ArrBalCoreMngrImpl _getArrBalMngr (){
        if ( this.arrBalMngr == null ) {
            this.arrBalMngr = ( ArrBalCoreMngrImpl ) CbbApplicationContext.getBean (
                ArrBalCoreMngrImpl.class , this.arrBalMngr );
        }
        return this.arrBalMngr;
    }

    private ArrTxCoreMngrImpl _getArrTxMngrImpl (){
        if ( this.arrTxMngr == null ) {
            this.arrTxMngr = ( ArrTxCoreMngrImpl ) CbbApplicationContext.getBean (
                ArrTxCoreMngrImpl.class , this.arrTxMngr );
        }
        return this.arrTxMngr;
    }

    private CalculatorArrTxCoreUtil _getCalculatorArrTxUtil (){
        if ( this.intCalculatorArrTxWritor == null ) {
            this.intCalculatorArrTxWritor = ( CalculatorArrTxCoreUtil ) CbbApplicationContext.getBean (
                CalculatorArrTxCoreUtil.class , this.intCalculatorArrTxWritor );
        }
        return this.intCalculatorArrTxWritor;
    }

    private ArrCashFlowCoreMngr _getArrCashFlowMngr (){
        if ( this.arrCashFlowMngr == null ) {
            this.arrCashFlowMngr = ( ArrCashFlowCoreMngr ) CbbApplicationContext.getBean (
                ArrCashFlowCoreMngr.class ,
                this.arrCashFlowMngr );
        }
        return this.arrCashFlowMngr;
    }

    private LnIntCoreCalculatorCmmnUtil _getIntCalculatorLnCmmnUtil (){
        if ( this.intCalculatorLnCmmnUtil == null ) {
            this.intCalculatorLnCmmnUtil = ( LnIntCoreCalculatorCmmnUtil ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorCmmnUtil.class , this.intCalculatorLnCmmnUtil );
        }
        return this.intCalculatorLnCmmnUtil;
    }

    private LnIntCoreCalculatorAcmltdBaseRpymntImpl _getIntCalculatorLnAcmltdBaseRpymntImpl (){
        if ( this.IntCalculatorLnAcmltdBaseRpymnt == null ) {
            this.IntCalculatorLnAcmltdBaseRpymnt = ( LnIntCoreCalculatorAcmltdBaseRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorAcmltdBaseRpymntImpl.class ,
                    this.IntCalculatorLnAcmltdBaseRpymnt );
        }
        return this.IntCalculatorLnAcmltdBaseRpymnt;
    }

    private LnIntCoreCalculatorArrConditionChangeRpymntImpl _getIntCalculatorLnArrConditionChangeRpymntImpl (){
        if ( this.IntCalculatorLnArrConditionChangeRpymnt == null ) {
            this.IntCalculatorLnArrConditionChangeRpymnt = ( LnIntCoreCalculatorArrConditionChangeRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorArrConditionChangeRpymntImpl.class ,
                    this.IntCalculatorLnArrConditionChangeRpymnt );
        }
        return this.IntCalculatorLnArrConditionChangeRpymnt;
    }

    private LnIntCoreCalculatorArrIntRtReFixRpymntImpl _getIntCalculatorLnArrIntRtReFixRpymntImpl (){
        if ( this.IntCalculatorLnArrIntRtReFixRpymnt == null ) {
            this.IntCalculatorLnArrIntRtReFixRpymnt = ( LnIntCoreCalculatorArrIntRtReFixRpymntImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorArrIntRtReFixRpymntImpl.class ,
                    this.IntCalculatorLnArrIntRtReFixRpymnt );
        }
        return this.IntCalculatorLnArrIntRtReFixRpymnt;
    }

    private CrncyCore _getCrncy (){
        if ( this.crncy == null ) {
            this.crncy = ( CrncyCore ) CbbApplicationContext.getBean ( CrncyCore.class , this.crncy );
        }
        return this.crncy;
    }

    private ArrCashFlowCoreUnrpdDataImpl _getUnrpdArrCashFlowDataImpl (){
        if ( this.UnrpdArrCashFlowDataMgmt == null ) {
            this.UnrpdArrCashFlowDataMgmt = ( ArrCashFlowCoreUnrpdDataImpl ) CbbApplicationContext
                .getBean (
                    ArrCashFlowCoreUnrpdDataImpl.class , this.UnrpdArrCashFlowDataMgmt );
        }
        return this.UnrpdArrCashFlowDataMgmt;
    }

    // Looks up the calculator bean registered for the given repayment type on every call
    private LnIntCoreCalculatorBase _getIntCalculatorLnBase ( String rpymntTpDscd )
        throws BizApplicationException{
        // The repayment type code is logged before the lookup, so the requested code is already in
        // the log if resolving its bean throws.
        if ( logger.isDebugEnabled() ) logger.debug ( "HHHH rpymntTpDscd {}" , rpymntTpDscd );
        // The field is overwritten on every call instead of being cached, because the bean depends
        // on the repayment type. After a call it holds the calculator for the last type requested,
        // which may not be the one a later caller wants.
        this.intCalculatorLnBase = ( LnIntCoreCalculatorBase ) CbbApplicationContext.getBean (
            LnRpymntTpCoreEnum.getType ( rpymntTpDscd ).getBeanNm() );
        return this.intCalculatorLnBase;
    }

    private ArrCustCoreMngr _getArrCustMngr (){
        if ( this.arrCustMngr == null ) {
            this.arrCustMngr = ( ArrCustCoreMngr ) CbbApplicationContext.getBean (
                ArrCustCoreMngr.class , this.arrCustMngr );
        }
        return this.arrCustMngr;
    }

    /**
     * Throws AAPARE0007 when no arrangement matches the account number. An inactive arrangement
     * raises AAPARE0093 only when terminateErrorYn is true. With false it is returned as is, so
     * callers that care must check isActive themselves.
     */
    private ArrRealCore _getArrangement ( String acctNbr , boolean terminateErrorYn )
        throws BizApplicationException{
        final ArrRealCore arr = _getArrMngr().getArrRealCoreByAcctNbr ( acctNbr , null );
        if ( arr == null ) {
            throw new BizApplicationException ( "AAPARE0007" , null );
        } else if ( !arr.isActive() && terminateErrorYn ) {
            throw new BizApplicationException ( "AAPARE0093" , null );
        }
        return arr;
    }

    private ArrCoreMngr _getArrMngr (){
        if ( this.arrMngr == null ) {
            this.arrMngr = ( ArrCoreMngr ) CbbApplicationContext.getBean (
                ArrCoreMngr.class , this.arrMngr );
        }
        return this.arrMngr;
    }

    private LnIntCoreCalculatorDailyAccumulatedAmountImpl _getIntCalculatorLnDailyAccumulatedAmountImpl (){
        if ( this.intCalculatorLnDailyAccumulatedAmountImpl == null ) {
            this.intCalculatorLnDailyAccumulatedAmountImpl = ( LnIntCoreCalculatorDailyAccumulatedAmountImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorDailyAccumulatedAmountImpl.class ,
                    this.intCalculatorLnDailyAccumulatedAmountImpl );
        }
        return this.intCalculatorLnDailyAccumulatedAmountImpl;
    }

    private LnOvrduInfoCoreProviderImpl _getLnOverdueInformationImpl (){
        if ( this.lnOverdueInformationImpl == null ) {
            this.lnOverdueInformationImpl = ( LnOvrduInfoCoreProviderImpl ) CbbApplicationContext
                .getBean (
                    LnOvrduInfoCoreProviderImpl.class , this.lnOverdueInformationImpl );
        }
        return this.lnOverdueInformationImpl;
    }

    private LnIntCoreCalculatorPurchaseReturnAmountImpl _getIntCalculatorLnPurchaseReturnAmountImpl (){
        if ( this.intCalculatorLnPurchaseReturnAmountImpl == null ) {
            this.intCalculatorLnPurchaseReturnAmountImpl = ( LnIntCoreCalculatorPurchaseReturnAmountImpl ) CbbApplicationContext
                .getBean (
                    LnIntCoreCalculatorPurchaseReturnAmountImpl.class ,
                    this.intCalculatorLnPurchaseReturnAmountImpl );
        }
        return this.intCalculatorLnPurchaseReturnAmountImpl;
    }

    /**
     * Protected, unlike the other getters, so subclasses can reach or override the cash flow
     * initializer lookup.
     */
    protected ArrCashFlowCoreInitz _getArrCashFlowInitz (){
        if ( this.arrCashFlowInitz == null ) {
            this.arrCashFlowInitz = ( ArrCashFlowCoreInitz ) CbbApplicationContext.getBean (
                ArrCashFlowCoreInitz.class , this.arrCashFlowInitz );
        }
        return this.arrCashFlowInitz;
    }

    private ArrCashFlowCoreImpl _getArrCashFlowImpl (){
        if ( this.arrCashFlowImpl == null ) {
            this.arrCashFlowImpl = ( ArrCashFlowCoreImpl ) CbbApplicationContext.getBean (
                ArrCashFlowCoreImpl.class , this.arrCashFlowImpl );
        }
        return this.arrCashFlowImpl;

    }

}
