package galralia.corebanking.core.settlement.interestcalculationdeposit.business;

import galralia.corebanking.applicationcommon.dictionary.interfaces.TrnsfrLng;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CrncyCore;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.TaxRtCore;
import galralia.corebanking.core.applicationcommon.constant.CCM01;
import galralia.corebanking.core.applicationcommon.enums.CdNbrCoreEnum;
import galralia.corebanking.core.applicationcommon.enums.InstParamEnum;
import galralia.corebanking.core.applicationcommon.enums.TaxRtEnum;
import galralia.corebanking.core.applicationcommon.enums.TaxTpEnum;
import galralia.corebanking.core.settlement.enums.TaxtnMthdCdCoreEnum;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntSimulatorOut;
import galralia.corebanking.core.settlement.interestcalculationdeposit.interfaces.dto.DpstIntSimulatorOutSub;
import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.product.enums.PdTypeCodeEnum;

import bxm.common.annotaion.BxmCategory;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmCategory(logicalName = "Financial Calculator Deposit Core Business Object")
public class DpstIntSimulatorCoreImpl{
	/** logger */
	final Logger logger = LoggerFactory.getLogger(this.getClass());

	private TaxRtCore taxRt;
	private CrncyCore crncy;
	private CmnContextCore cmnContext;
	private CalculatorCommonCoreUtil calculatorCommonUtil;
	private TrnsfrLng trnsfrLng;

	/**
	 * 예금 상담 결과 조회
	 *
	 * @param pdTpCd
	 *            상품 타입 코드
	 * @param trgtInstlmntAmtBaseYn
	 *            목표금액 기준 여부
	 * @param arrTrmMnthCnt
	 *            적립 개월 수
	 * @param calcnBaseAmt
	 *            계산 기준 금액
	 * @param aplyIntRt
	 *            적용 이율
	 * @param cmpndIntCalcnYn
	 *            복리 이자 계산 여부
	 * @return 상담 결과
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	@BxmCategory(logicalName = "Get Result Of Deposit Consultation")
	public DpstIntSimulatorOut getResultOfDepositConsultation(String pdTpCd, String trgtInstlmntAmtBaseYn, int arrTrmMnthCnt, BigDecimal calcnBaseAmt, BigDecimal aplyIntRt, String cmpndIntCalcnYn)
		throws BizApplicationException {

		DpstIntSimulatorOut out = new DpstIntSimulatorOut();
		out.setAplyIntRt(aplyIntRt);
		// The institution's base currency decides every rounding step below.
		final String crncyCd = _getCalculatorCommonUtil().getInstParmValue(InstParamEnum.INSTITUTION_BASE_CURRENCY_CODE.getValue());

		// The tax list must be filled before either branch, since both iterate over it.
		_setCalculationBaseTaxTp(out);
		// The rate must be positive. A zero rate would divide by zero in the compound installment
		// formulas.
		if (BigDecimal.ZERO.compareTo(out.getAplyIntRt()) >= 0) {
			throw new BizApplicationException("AAPSTE0142", null);
		}
		if (PdTypeCodeEnum.DPST_TERM.getValue().equals(pdTpCd)) {
			_makeResultOfTermDpst(out, trgtInstlmntAmtBaseYn, arrTrmMnthCnt, calcnBaseAmt, crncyCd, cmpndIntCalcnYn);
		} else if (PdTypeCodeEnum.DPST_INSTALLMENT.getValue().equals(pdTpCd)) {
			_makeResultOfInstlmntDpst(out, trgtInstlmntAmtBaseYn, arrTrmMnthCnt, calcnBaseAmt, crncyCd, cmpndIntCalcnYn);
		} else {
			throw new BizApplicationException("AAPSTE0123", null);
		}
		return out;
	}

	/**
	 * 기본 세율 설정
	 *
	 * @param out
	 *            상담 결과
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	private void _setCalculationBaseTaxTp(DpstIntSimulatorOut out) throws BizApplicationException {

		final String baseDt = _getCmnContext().getTxDate();
		final String isoNatCd = _getCalculatorCommonUtil().getInstParmValue(InstParamEnum.NATION_CODE.getValue());
		BigDecimal taxRtVal = BigDecimal.ZERO;
		List<DpstIntSimulatorOutSub> taxTpList = new ArrayList<DpstIntSimulatorOutSub>();
		DpstIntSimulatorOutSub sub = new DpstIntSimulatorOutSub();
		sub.setTaxtnMthdCd(TaxtnMthdCdCoreEnum.REGULAR.getValue());
		sub.setTaxtnMthdCdNm(_getCodeNameByLanguageCode(TaxtnMthdCdCoreEnum.REGULAR.getValue()));
		// The regular rate is income tax plus resident tax, in percent, as of the transaction
		// date.
		taxRtVal = _getTaxRt().getTaxRate(isoNatCd, TaxRtEnum.KR_INDV_INT_INCOME_TAX, TaxTpEnum.INT_INCOME_TAX, baseDt).add(_getTaxRt().getTaxRate(isoNatCd, TaxRtEnum.KR_INDV_INT_INCOME_TAX, TaxTpEnum.RESIDENT_TAX, baseDt));
		sub.setTaxRt(taxRtVal);
		taxTpList.add(sub);

		sub = new DpstIntSimulatorOutSub();
		sub.setTaxtnMthdCd(TaxtnMthdCdCoreEnum.PREFERENTIAL.getValue());
		sub.setTaxtnMthdCdNm(_getCodeNameByLanguageCode(TaxtnMthdCdCoreEnum.PREFERENTIAL.getValue()));
		// The preferential rate is income tax plus the special tax for rural development.
		taxRtVal = _getTaxRt().getTaxRate(isoNatCd, TaxRtEnum.KR_PREFERENTIAL_TAX, TaxTpEnum.INT_INCOME_TAX, baseDt).add(_getTaxRt().getTaxRate(isoNatCd, TaxRtEnum.KR_PREFERENTIAL_TAX, TaxTpEnum.SPECIAL_TAX_FOR_RURAL_DEVELOPMENT, baseDt));
		sub.setTaxRt(taxRtVal);
		taxTpList.add(sub);

		sub = new DpstIntSimulatorOutSub();
		sub.setTaxtnMthdCd(TaxtnMthdCdCoreEnum.FREE.getValue());
		sub.setTaxtnMthdCdNm(_getCodeNameByLanguageCode(TaxtnMthdCdCoreEnum.FREE.getValue()));
		// The tax-free entry always has a zero rate, so its tax is zero.
		sub.setTaxRt(BigDecimal.ZERO);
		taxTpList.add(sub);

		out.setTaxTpList(taxTpList);

	}

	/**
	 * 정기예금 결과 생성
	 *
	 * @param out
	 *            상담 결과
	 * @param trgtInstlmntAmtBaseYn
	 *            목표금액 기준 여부
	 * @param arrTrmMnthCnt
	 *            적립 개월 수
	 * @param calcnBaseAmt
	 *            계산 기준 금액
	 * @param crncyCd
	 *            통화 코드
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	private void _makeResultOfTermDpst(DpstIntSimulatorOut out, String trgtInstlmntAmtBaseYn, int arrTrmMnthCnt, BigDecimal calcnBaseAmt, final String crncyCd, String cmpndIntCalcnYn)
		throws BizApplicationException {

		// Any value other than NO, including null, is taken as target-amount mode.
		if (CCM01.NO.equals(trgtInstlmntAmtBaseYn)) { // 금액 기준
			out.setPrncpl(calcnBaseAmt);
			out.setPretaxIntAmt(_getDpstTermInterest(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn));
			out.setPretaxIntAmt(_getCrncy().getRoundAmountByCurrencyCode(crncyCd, out.getPretaxIntAmt(), 1));
			for (DpstIntSimulatorOutSub sub : out.getTaxTpList()) {
				_setDefaultTax(sub, out.getPrncpl(), out.getPretaxIntAmt(), crncyCd, arrTrmMnthCnt);
				// A term deposit has a single lump sum, so there is no monthly payment.
				sub.setMonthlyPymntAmt(BigDecimal.ZERO);
				sub.setPrncpl(calcnBaseAmt);
			}

		} else {
			// 목표금액 기준
			out.setPrncpl(_getDpstTermPrincipal(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn, BigDecimal.ZERO));
			// The principal is rounded before the interest is computed from it, so the interest
			// matches the principal shown.
			out.setPrncpl(_getCrncy().getRoundAmountByCurrencyCode(crncyCd, out.getPrncpl(), 1));
			out.setPretaxIntAmt(_getDpstTermInterest(out.getPrncpl(), out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn));
			out.setPretaxIntAmt(_getCrncy().getRoundAmountByCurrencyCode(crncyCd, out.getPretaxIntAmt(), 1));
			for (DpstIntSimulatorOutSub sub : out.getTaxTpList()) {
				// Each taxation method gets its own principal, solved with its own tax rate so
				// that its after-tax maturity meets the target. The top-level figures above use a
				// zero tax rate.
				BigDecimal prncplAmt = _getDpstTermPrincipal(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn, sub.getTaxRt());
				prncplAmt = _getCrncy().getRoundAmountByCurrencyCode(crncyCd, prncplAmt, 1);
				BigDecimal preIntAmt = _getDpstTermInterest(prncplAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn);
				preIntAmt = _getCrncy().getRoundAmountByCurrencyCode(crncyCd, preIntAmt, 1);
				_setDefaultTax(sub, prncplAmt, preIntAmt, crncyCd, arrTrmMnthCnt);
				sub.setMonthlyPymntAmt(BigDecimal.ZERO);
			}
		}

	}

	/**
	 * 적금 결과 생성
	 *
	 * @param out
	 *            상담 결과
	 * @param trgtInstlmntAmtBaseYn
	 *            목표금액 기준 여부
	 * @param arrTrmMnthCnt
	 *            적립 개월 수
	 * @param calcnBaseAmt
	 *            계산 기준 금액
	 * @param crncyCd
	 *            통화 코드
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	private void _makeResultOfInstlmntDpst(DpstIntSimulatorOut out, String trgtInstlmntAmtBaseYn, int arrTrmMnthCnt, BigDecimal calcnBaseAmt, final String crncyCd, String cmpndIntCalcnYn)
		throws BizApplicationException {

		if (CCM01.NO.equals(trgtInstlmntAmtBaseYn)) {

			// 금액 기준
			out.setPrncpl(calcnBaseAmt.multiply(new BigDecimal(arrTrmMnthCnt)));

			out.setPretaxIntAmt(_getDpstInstallmentInterest(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn));

			out.setPretaxIntAmt(_getCrncy().getRoundAmountByCurrencyCode(crncyCd, out.getPretaxIntAmt(), 1));
			for (DpstIntSimulatorOutSub sub : out.getTaxTpList()) {
				_setDefaultTax(sub, out.getPrncpl(), out.getPretaxIntAmt(), crncyCd, arrTrmMnthCnt);
				// In amount mode the input itself is the monthly payment.
				sub.setMonthlyPymntAmt(calcnBaseAmt);

			}

		} else {

			// 목표금액 기준
			BigDecimal totalPrincipal = _getDpstInstallmentPrincipal(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn, BigDecimal.ZERO);
			// The monthly amount is rounded first and the total is rebuilt from it. This keeps the
			// principal an exact multiple of the monthly payment shown.
			BigDecimal perMonthPrincipal = totalPrincipal.divide(new BigDecimal(arrTrmMnthCnt), MathContext.DECIMAL64);
			perMonthPrincipal = _getCrncy().getRoundAmountByCurrencyCode(crncyCd, perMonthPrincipal, 1);

			out.setPrncpl(perMonthPrincipal.multiply(new BigDecimal(arrTrmMnthCnt)));
			out.setPretaxIntAmt(_getDpstInstallmentInterest(perMonthPrincipal, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn));
			out.setPretaxIntAmt(_getCrncy().getRoundAmountByCurrencyCode(crncyCd, out.getPretaxIntAmt(), 1));

			for (DpstIntSimulatorOutSub sub : out.getTaxTpList()) {
				BigDecimal prncplAmt = _getDpstInstallmentPrincipal(calcnBaseAmt, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn, sub.getTaxRt());

				BigDecimal monthPrincipal = prncplAmt.divide(new BigDecimal(arrTrmMnthCnt), MathContext.DECIMAL64);
				monthPrincipal = _getCrncy().getRoundAmountByCurrencyCode(crncyCd, monthPrincipal, 1);

				prncplAmt = monthPrincipal.multiply(new BigDecimal(arrTrmMnthCnt));
				BigDecimal preIntAmt = _getDpstInstallmentInterest(monthPrincipal, out.getAplyIntRt(), arrTrmMnthCnt, cmpndIntCalcnYn);
				preIntAmt = _getCrncy().getRoundAmountByCurrencyCode(crncyCd, preIntAmt, 1);
				_setDefaultTax(sub, prncplAmt, preIntAmt, crncyCd, arrTrmMnthCnt);

				sub.setMonthlyPymntAmt(monthPrincipal);
			}
		}
	}

	/**
	 * 세전이자 계산 - 거치식
	 *
	 * @param baseAmt
	 *            기준 금액
	 * @param aplyIntRt
	 *            적용 이율
	 * @param mnthNbr
	 *            개월수
	 * @param cmpndIntCalcnYn
	 *            복리 이자 계산 여부
	 * @return 세전 이자
	 */
	private BigDecimal _getDpstTermInterest(BigDecimal baseAmt, BigDecimal aplyIntRt, int mnthNbr, String cmpndIntCalcnYn) {
		BigDecimal intAmt = BigDecimal.ZERO;

		// Only YES selects compounding; null or any other value falls to simple interest.
		if (CCM01.YES.equals(cmpndIntCalcnYn)) {

			// Monthly growth factor, e.g. 3% a year gives 3 / 12 / 100 + 1 = 1.0025.
			BigDecimal mnthIntRt = (aplyIntRt.divide(new BigDecimal(12), MathContext.DECIMAL64)).divide(new BigDecimal(100), MathContext.DECIMAL64).add(BigDecimal.ONE);
			mnthIntRt = mnthIntRt.pow(mnthNbr).subtract(BigDecimal.ONE);
			intAmt = mnthIntRt.multiply(baseAmt);

		} else {

			// Simple interest is base * rate * months / 1200, e.g. 1,000,000 at 3% for 12 months
			// gives 30,000.
			intAmt = baseAmt.multiply(aplyIntRt).multiply(new BigDecimal(mnthNbr)).divide(new BigDecimal(100), MathContext.DECIMAL64).divide(new BigDecimal(12), MathContext.DECIMAL64);

		}
		return intAmt;
	}

	/**
	 * 거치식 정기예금의 원금 계산
	 *
	 * @param targetAmount
	 *            목표 금액
	 * @param aplyIntRt
	 *            적용 이율
	 * @param mnthNbr
	 *            개월수
	 * @param cmpndIntYn
	 *            복리 이자 계산 여부
	 * @param taxRt
	 *            세율
	 * @return principalAmt 원금
	 */
	private BigDecimal _getDpstTermPrincipal(BigDecimal targetAmount, BigDecimal aplyIntRt, int mnthNbr, String cmpndIntYn, BigDecimal taxRt) {
		BigDecimal principalAmt = BigDecimal.ZERO;
		BigDecimal intRt;

		BigDecimal divider = BigDecimal.ONE.subtract(taxRt.divide(new BigDecimal(100), MathContext.DECIMAL64));

		if (CCM01.YES.equals(cmpndIntYn)) {

			intRt = (((aplyIntRt.divide(new BigDecimal(12), MathContext.DECIMAL64)).divide(new BigDecimal(100), MathContext.DECIMAL64)).add(BigDecimal.ONE));

			BigDecimal term1 = targetAmount;
			// Solves target = P + P(r^n - 1)(1 - tax) for P, so that the after-tax maturity equals
			// the target.
			BigDecimal term2 = intRt.pow(mnthNbr).subtract(BigDecimal.ONE).multiply(divider).add(BigDecimal.ONE);
			principalAmt = term1.divide(term2, MathContext.DECIMAL64);

		} else {

			// 원금 = (금액 * 1200) / (개월 * 이율 * (1-세율) + 1200)
			BigDecimal term1 = targetAmount;
			// Solves target = P(1 + n * rate * (1 - tax) / 1200), the simple-interest form of the
			// step above.
			BigDecimal term2 = ((new BigDecimal(mnthNbr)).multiply(aplyIntRt)).multiply(divider).divide(new BigDecimal(1200), MathContext.DECIMAL64).add(BigDecimal.ONE);
			principalAmt = term1.divide(term2, MathContext.DECIMAL64);

		}

		return principalAmt;
	}

	/**
	 * 세전이자 계산 - 적립식
	 *
	 * @param baseAmt
	 *            기준 금액
	 * @param aplyIntRt
	 *            적용 이율
	 * @param mnthNbr
	 *            개월수
	 * @param cmpndIntCalcnYn
	 *            복리 이자 계산 여부
	 * @return 세전 이자
	 */
	private BigDecimal _getDpstInstallmentInterest(BigDecimal baseAmt, BigDecimal aplyIntRt, int mnthNbr, String cmpndIntCalcnYn) {

		BigDecimal intAmt = BigDecimal.ZERO;
		if (CCM01.YES.equals(cmpndIntCalcnYn)) {

			BigDecimal intRt = (((aplyIntRt.divide(new BigDecimal(12), MathContext.DECIMAL64)).divide(new BigDecimal(100), MathContext.DECIMAL64)).add(BigDecimal.ONE));
			BigDecimal term1 = baseAmt.multiply(intRt);
			BigDecimal term2 = intRt.pow(mnthNbr).subtract(BigDecimal.ONE);
			BigDecimal term3 = intRt.subtract(BigDecimal.ONE);
			// This is the annuity-due future value m * r(r^n - 1)/(r - 1) minus the n * m paid in.
			// The divisor r - 1 is nonzero only because getResultOfDepositConsultation rejects non-positive rates.
			intAmt = term1.multiply(term2).divide(term3, MathContext.DECIMAL64).subtract(baseAmt.multiply(new BigDecimal(mnthNbr)));

		} else {

			// Each instalment k earns interest for k months, so the months sum to 1 + ... + n,
			// e.g. 78 for n = 12.
			int totalMonth = (mnthNbr * (mnthNbr + 1)) / 2;
			intAmt = baseAmt.multiply(aplyIntRt).multiply(new BigDecimal(totalMonth)).divide(new BigDecimal(100), MathContext.DECIMAL64).divide(new BigDecimal(12), MathContext.DECIMAL64);
		}
		return intAmt;
	}

	/**
	 * 적립식 원금 계산
	 *
	 * @param baseAmt
	 *            목표 금액
	 * @param aplyIntRt
	 *            적용 이율
	 * @param mnthNbr
	 *            개월수
	 * @param cmpndIntYn
	 *            복리 이자 계산 여부
	 * @param taxRt
	 *            세율
	 * @return principalAmt 원금
	 */
	private BigDecimal _getDpstInstallmentPrincipal(BigDecimal baseAmt, BigDecimal aplyIntRt, int mnthNbr, String cmpndIntYn, BigDecimal taxRt) {
		BigDecimal intRt;
		BigDecimal principalAmt = BigDecimal.ZERO;
		BigDecimal divider = BigDecimal.ONE.subtract(taxRt.divide(new BigDecimal(100), MathContext.DECIMAL64));

		if (CCM01.YES.equals(cmpndIntYn)) {

			intRt = ((aplyIntRt.divide(new BigDecimal(12), MathContext.DECIMAL64)).divide(new BigDecimal(100), MathContext.DECIMAL64)).add(BigDecimal.ONE);
			BigDecimal term1 = baseAmt;
			BigDecimal term2 = ((divider.multiply(intRt)).multiply(intRt.pow(mnthNbr).subtract(BigDecimal.ONE))).divide(intRt.subtract(BigDecimal.ONE), MathContext.DECIMAL64);
			BigDecimal term3 = (new BigDecimal(mnthNbr)).multiply(BigDecimal.ONE.subtract(divider));
			// Solves target = m * (d * r(r^n - 1)/(r - 1) + n(1 - d)) for the monthly amount m,
			// where d is one minus the tax rate. It returns n * m, the total principal, so callers
			// divide by the month count.
			principalAmt = (new BigDecimal(mnthNbr)).multiply(term1).divide(term2.add(term3), MathContext.DECIMAL64);

		} else {
			// This is the after-tax monthly rate. Solving target = m * n * (2 + i(n + 1)) / 2
			// gives the total principal n * m = 2 * target / (i(n + 1) + 2).
			intRt = ((aplyIntRt.multiply(divider)).divide(new BigDecimal(12), MathContext.DECIMAL64)).divide(new BigDecimal(100), MathContext.DECIMAL64);
			BigDecimal term1 = baseAmt.multiply(new BigDecimal(2));
			BigDecimal term2 = ((intRt.multiply((new BigDecimal(mnthNbr + 1)))).add(new BigDecimal(2)));
			principalAmt = term1.divide(term2, MathContext.DECIMAL64);
		}
		return principalAmt;
	}

	/**
	 * Get Code Name by Language Code
	 *
	 * @param taxtnMthdCd
	 *            taxtnMthdCd
	 * @return String
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	private String _getCodeNameByLanguageCode(String taxtnMthdCd) throws BizApplicationException {

		// The lookup key is the taxation-method code-number prefix followed by the method code.
		return _getTransfrLng().getTransferLanguage(CCM01.TRANS_CODE_VAL, CdNbrCoreEnum.TAXATION_METHOD_CD.getValue().concat(taxtnMthdCd));

	}

	/**
	 * Sets the default tax
	 *
	 * @param sub
	 *            sub
	 * @param prncplAmt
	 *            prncplAmt
	 * @param intAmt
	 *            intAmt
	 * @param crncyCd
	 *            crncyCd
	 * @param arrTrmMnthCnt
	 *            arrTrmMnthCnt
	 * @throws BizApplicationException
	 *             BizApplicationException
	 */
	private void _setDefaultTax(DpstIntSimulatorOutSub sub, BigDecimal prncplAmt, BigDecimal intAmt, final String crncyCd, int arrTrmMnthCnt) throws BizApplicationException {

		sub.setTax(((intAmt.multiply(sub.getTaxRt())).divide(new BigDecimal(100), MathContext.DECIMAL64)));
		// Tax is truncated down to a multiple of 10 currency units, e.g. 1,234.56 becomes 123.456,
		// then 123, then 1,230. This always rounds in the depositor's favour.
		sub.setTax(((sub.getTax()).divide(new BigDecimal(10), MathContext.DECIMAL64)).setScale(0, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(10)));
		// After-tax interest and maturity are based on the truncated tax.
		sub.setDsbrsmntIntSumAmt((intAmt.subtract(sub.getTax())));
		sub.setMtrtyPymntAmt(prncplAmt.add(sub.getDsbrsmntIntSumAmt()));
		// This is the annualised after-tax yield in percent, rounded half-up to 2 decimals. For
		// example, 29,540 after-tax interest on 1,000,000 over 12 months gives 29540 * 1200 /
		// 1000000 / 12 = 2.95. A zero principal or a zero month count throws ArithmeticException.
		sub.setProfitRt((((sub.getDsbrsmntIntSumAmt()).multiply(new BigDecimal(1200))).divide(prncplAmt, MathContext.DECIMAL64)).divide(new BigDecimal(arrTrmMnthCnt), MathContext.DECIMAL64).setScale(2, BigDecimal.ROUND_HALF_UP));
		sub.setPrncpl(prncplAmt);
	}

	/**
	 * BeanFactory를 통해 Bean 생성하여 반환. 한번 생성한 Bean은 재생성 하지 않음.
	 * @return <tt>TaxRtCore</tt>
	 */
	private TaxRtCore _getTaxRt(){
		// The bean is fetched once and cached on this instance.
		if(taxRt == null){
			taxRt = (TaxRtCore) CbbApplicationContext.getBean(TaxRtCore.class,taxRt);
		}
		return taxRt;
	}

	/**
	 * BeanFactory를 통해 Bean 생성하여 반환. 한번 생성한 Bean은 재생성 하지 않음.
	 * @return <tt>CrncyCore</tt>
	 */
	private CrncyCore _getCrncy(){
		if(crncy == null){
			crncy = (CrncyCore) CbbApplicationContext.getBean(CrncyCore.class,crncy);
		}
		return crncy;
	}

	/**
	 * BeanFactory를 통해 Bean 생성하여 반환. 한번 생성한 Bean은 재생성 하지 않음.
	 * @return <tt>CmnContextCore</tt>
	 */
	private CmnContextCore _getCmnContext(){
		if(cmnContext == null){
			cmnContext = (CmnContextCore) CbbApplicationContext.getBean(CmnContextCore.class,cmnContext);
		}
		return cmnContext;
	}

	/**
	 * BeanFactory를 통해 Bean 생성하여 반환. 한번 생성한 Bean은 재생성 하지 않음.
	 * @return <tt>CalculatorCommonCoreUtil</tt>
	 */
	private CalculatorCommonCoreUtil _getCalculatorCommonUtil(){
		if(calculatorCommonUtil == null){
			calculatorCommonUtil = (CalculatorCommonCoreUtil) CbbApplicationContext.getBean("galralia.corebanking.settlement.interestcalculationdeposit.business.CalculatorCommonUtil",calculatorCommonUtil);
		}
		return calculatorCommonUtil;
	}

	/**
	 * BeanFactory를 통해 Bean 생성하여 반환. 한번 생성한 Bean은 재생성 하지 않음.
	 * @return <tt>TrnsfrLng</tt>
	 */
	private TrnsfrLng _getTransfrLng(){
		if(trnsfrLng == null){
			trnsfrLng = (TrnsfrLng) CbbApplicationContext.getBean(TrnsfrLng.class,trnsfrLng);
		}
		return trnsfrLng;
	}

}
