package galralia.corebanking.core.settlement.arrangementtransaction.dao.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Value object for arrangement transaction rows. The same fields can be reached through the typed
 * accessors or through the string-keyed get, set and getFieldValues methods below.
 */
@BxmCategory(type = "VO", logicalName = "", description = "")
public class StTxMIO implements IValueObject {

	/**
	 * instCd
	 */
	private String instCd;

	/**
	 * arrId
	 */
	private String arrId;

	/**
	 * txDt
	 */
	private String txDt;

	/**
	 * txSeqNbr
	 */
	private Integer txSeqNbr;

	/**
	 * txCd
	 */
	private String txCd;

	/**
	 * rckngDt
	 */
	private String rckngDt;

	/**
	 * custId
	 */
	private String custId;

	/**
	 * txCustId
	 */
	private String txCustId;

	/**
	 * txStsCd
	 */
	private String txStsCd;

	/**
	 * chnlDscd
	 */
	private String chnlDscd;

	/**
	 * trmnlNbr
	 */
	private String trmnlNbr;

	/**
	 * txDeptId
	 */
	private String txDeptId;

	/**
	 * txHms
	 */
	private String txHms;

	/**
	 * txStaffId
	 */
	private String txStaffId;

	/**
	 * txRmkCntnt
	 */
	private String txRmkCntnt;

	/**
	 * crncyCd
	 */
	private String crncyCd;

	/**
	 * cashTrnsfrDscd
	 */
	private String cashTrnsfrDscd;

	/**
	 * dpstWhdrwlDscd
	 */
	private String dpstWhdrwlDscd;

	/**
	 * txAmt
	 */
	private BigDecimal txAmt;

	/**
	 * txAfBal
	 */
	private BigDecimal txAfBal;

	/**
	 * slipNbr
	 */
	private String slipNbr;

	/**
	 * mthrArrId
	 */
	private String mthrArrId;

	/**
	 * cntrprtArrId
	 */
	private String cntrprtArrId;

	/**
	 * cntrprtTxDt
	 */
	private String cntrprtTxDt;

	/**
	 * cntrprtTxSeqNbr
	 */
	private int cntrprtTxSeqNbr;

	/**
	 * cnclCntrprtTxDt
	 */
	private String cnclCntrprtTxDt;

	/**
	 * cnclCntrprtTxSeqNbr
	 */
	private int cnclCntrprtTxSeqNbr;

	/**
	 * amtTpCd
	 */
	private String amtTpCd;

	/**
	 * zeroTxAmtIncludeYn
	 */
	private String zeroTxAmtIncludeYn;

	/**
	 * lastChngTmstmp
	 */
	private Date lastChngTmstmp;

	/**
	 * lastChngGuid
	 */
	private String lastChngGuid;

	/**
	 * dpstTxAmt
	 */
	private BigDecimal dpstTxAmt;

	/**
	 * whdrwlTxAmt
	 */
	private BigDecimal whdrwlTxAmt;

	/**
	 * txCdList
	 */
	private List<String> txCdList = new ArrayList<String>(); // 상세조회를 위한 txCd목록

	private String fnclTxYn; // 증권정산원장 거래 여부

	private String psbkOutpTrgtYn; // 증권정산원장 통장 출력 대상 여부

	/**
	 * instCd 설정.
	 *  
	 * @param instCd instCd
	 * @param instCd
	 */
	public void setInstCd(String instCd) {
		this.instCd = instCd;
	}

	/**
	 * instCd 반환.
	 *  
	 * @return instCd
	 * @return the instCd
	 */
	public String getInstCd() {
		return this.instCd;
	}

	/**
	 * arrId 설정.
	 *  
	 * @param arrId arrId
	 * @param arrId
	 */
	public void setArrId(String arrId) {
		this.arrId = arrId;
	}

	/**
	 * arrId 반환.
	 *  
	 * @return arrId
	 * @return the arrId
	 */
	public String getArrId() {
		return this.arrId;
	}

	/**
	 * txDt 설정.
	 *  
	 * @param txDt txDt
	 * @param txDt
	 */
	public void setTxDt(String txDt) {
		this.txDt = txDt;
	}

	/**
	 * txDt 반환.
	 *  
	 * @return txDt
	 * @return the txDt
	 */
	public String getTxDt() {
		return this.txDt;
	}

	/**
	 * txSeqNbr 설정.
	 *  
	 * @param txSeqNbr txSeqNbr
	 * @param txSeqNbr
	 */
	public void setTxSeqNbr(Integer txSeqNbr) {
		this.txSeqNbr = txSeqNbr;
	}

	/**
	 * txSeqNbr 반환.
	 *  
	 * @return txSeqNbr
	 * @return the txSeqNbr
	 */
	public Integer getTxSeqNbr() {
		return this.txSeqNbr;
	}

	/**
	 * txCd 설정.
	 *  
	 * @param txCd txCd
	 * @param txCd
	 */
	public void setTxCd(String txCd) {
		this.txCd = txCd;
	}

	/**
	 * txCd 반환.
	 *  
	 * @return txCd
	 * @return the txCd
	 */
	public String getTxCd() {
		return this.txCd;
	}

	/**
	 * rckngDt 설정.
	 *  
	 * @param rckngDt rckngDt
	 * @param rckngDt
	 */
	public void setRckngDt(String rckngDt) {
		this.rckngDt = rckngDt;
	}

	/**
	 * rckngDt 반환.
	 *  
	 * @return rckngDt
	 * @return the rckngDt
	 */
	public String getRckngDt() {
		return this.rckngDt;
	}

	/**
	 * custId 설정.
	 *  
	 * @param custId custId
	 * @param custId
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * custId 반환.
	 *  
	 * @return custId
	 * @return the custId
	 */
	public String getCustId() {
		return this.custId;
	}

	/**
	 * txCustId 설정.
	 *  
	 * @param txCustId txCustId
	 * @param txCustId
	 */
	public void setTxCustId(String txCustId) {
		this.txCustId = txCustId;
	}

	/**
	 * txCustId 반환.
	 *  
	 * @return txCustId
	 * @return the txCustId
	 */
	public String getTxCustId() {
		return this.txCustId;
	}

	/**
	 * txStsCd 설정.
	 *  
	 * @param txStsCd txStsCd
	 * @param txStsCd
	 */
	public void setTxStsCd(String txStsCd) {
		this.txStsCd = txStsCd;
	}

	/**
	 * txStsCd 반환.
	 *  
	 * @return txStsCd
	 * @return the txStsCd
	 */
	public String getTxStsCd() {
		return this.txStsCd;
	}

	/**
	 * chnlDscd 설정.
	 *  
	 * @param chnlDscd chnlDscd
	 * @param chnlDscd
	 */
	public void setChnlDscd(String chnlDscd) {
		this.chnlDscd = chnlDscd;
	}

	/**
	 * chnlDscd 반환.
	 *  
	 * @return chnlDscd
	 * @return the chnlDscd
	 */
	public String getChnlDscd() {
		return this.chnlDscd;
	}

	/**
	 * trmnlNbr 설정.
	 *  
	 * @param trmnlNbr trmnlNbr
	 * @param trmnlNbr
	 */
	public void setTrmnlNbr(String trmnlNbr) {
		this.trmnlNbr = trmnlNbr;
	}

	/**
	 * trmnlNbr 반환.
	 *  
	 * @return trmnlNbr
	 * @return the trmnlNbr
	 */
	public String getTrmnlNbr() {
		return this.trmnlNbr;
	}

	/**
	 * txDeptId 설정.
	 *  
	 * @param txDeptId txDeptId
	 * @param txDeptId
	 */
	public void setTxDeptId(String txDeptId) {
		this.txDeptId = txDeptId;
	}

	/**
	 * txDeptId 반환.
	 *  
	 * @return txDeptId
	 * @return the txDeptId
	 */
	public String getTxDeptId() {
		return this.txDeptId;
	}

	/**
	 * txHms 설정.
	 *  
	 * @param txHms txHms
	 * @param txHms
	 */
	public void setTxHms(String txHms) {
		this.txHms = txHms;
	}

	/**
	 * txHms 반환.
	 *  
	 * @return txHms
	 * @return the txHms
	 */
	public String getTxHms() {
		return this.txHms;
	}

	/**
	 * txStaffId 설정.
	 *  
	 * @param txStaffId txStaffId
	 * @param txStaffId
	 */
	public void setTxStaffId(String txStaffId) {
		this.txStaffId = txStaffId;
	}

	/**
	 * txStaffId 반환.
	 *  
	 * @return txStaffId
	 * @return the txStaffId
	 */
	public String getTxStaffId() {
		return this.txStaffId;
	}

	/**
	 * txRmkCntnt 설정.
	 *  
	 * @param txRmkCntnt txRmkCntnt
	 * @param txRmkCntnt
	 */
	public void setTxRmkCntnt(String txRmkCntnt) {
		this.txRmkCntnt = txRmkCntnt;
	}

	/**
	 * txRmkCntnt 반환.
	 *  
	 * @return txRmkCntnt
	 * @return the txRmkCntnt
	 */
	public String getTxRmkCntnt() {
		return this.txRmkCntnt;
	}

	/**
	 * crncyCd 설정.
	 *  
	 * @param crncyCd crncyCd
	 * @param crncyCd
	 */
	public void setCrncyCd(String crncyCd) {
		this.crncyCd = crncyCd;
	}

	/**
	 * crncyCd 반환.
	 *  
	 * @return crncyCd
	 * @return the crncyCd
	 */
	public String getCrncyCd() {
		return this.crncyCd;
	}

	/**
	 * cashTrnsfrDscd 설정.
	 *  
	 * @param cashTrnsfrDscd cashTrnsfrDscd
	 * @param cashTrnsfrDscd
	 */
	public void setCashTrnsfrDscd(String cashTrnsfrDscd) {
		this.cashTrnsfrDscd = cashTrnsfrDscd;
	}

	/**
	 * cashTrnsfrDscd 반환.
	 *  
	 * @return cashTrnsfrDscd
	 * @return the cashTrnsfrDscd
	 */
	public String getCashTrnsfrDscd() {
		return this.cashTrnsfrDscd;
	}

	/**
	 * dpstWhdrwlDscd 설정.
	 *  
	 * @param dpstWhdrwlDscd dpstWhdrwlDscd
	 * @param dpstWhdrwlDscd
	 */
	public void setDpstWhdrwlDscd(String dpstWhdrwlDscd) {
		this.dpstWhdrwlDscd = dpstWhdrwlDscd;
	}

	/**
	 * dpstWhdrwlDscd 반환.
	 *  
	 * @return dpstWhdrwlDscd
	 * @return the dpstWhdrwlDscd
	 */
	public String getDpstWhdrwlDscd() {
		return this.dpstWhdrwlDscd;
	}

	/**
	 * txAmt 설정.
	 *  
	 * @param txAmt txAmt
	 * @param txAmt
	 */
	public void setTxAmt(BigDecimal txAmt) {
		this.txAmt = txAmt;
	}

	/**
	 * txAmt 반환.
	 *  
	 * @return txAmt
	 * @return the txAmt
	 */
	public BigDecimal getTxAmt() {
		return this.txAmt;
	}

	/**
	 * txAfBal 설정.
	 *  
	 * @param txAfBal txAfBal
	 * @param txAfBal
	 */
	public void setTxAfBal(BigDecimal txAfBal) {
		this.txAfBal = txAfBal;
	}

	/**
	 * txAfBal 반환.
	 *  
	 * @return txAfBal
	 * @return the txAfBal
	 */
	public BigDecimal getTxAfBal() {
		return this.txAfBal;
	}

	/**
	 * slipNbr 설정.
	 *  
	 * @param slipNbr slipNbr
	 * @param slipNbr
	 */
	public void setSlipNbr(String slipNbr) {
		this.slipNbr = slipNbr;
	}

	/**
	 * slipNbr 반환.
	 *  
	 * @return slipNbr
	 * @return the slipNbr
	 */
	public String getSlipNbr() {
		return this.slipNbr;
	}

	/**
	 * mthrArrId 설정.
	 *  
	 * @param mthrArrId mthrArrId
	 * @param mthrArrId
	 */
	public void setMthrArrId(String mthrArrId) {
		this.mthrArrId = mthrArrId;
	}

	/**
	 * mthrArrId 반환.
	 *  
	 * @return mthrArrId
	 * @return the mthrArrId
	 */
	public String getMthrArrId() {
		return this.mthrArrId;
	}

	/**
	 * cntrprtArrId 설정.
	 *  
	 * @param cntrprtArrId cntrprtArrId
	 * @param cntrprtArrId
	 */
	public void setCntrprtArrId(String cntrprtArrId) {
		this.cntrprtArrId = cntrprtArrId;
	}

	/**
	 * cntrprtArrId 반환.
	 *  
	 * @return cntrprtArrId
	 * @return the cntrprtArrId
	 */
	public String getCntrprtArrId() {
		return this.cntrprtArrId;
	}

	/**
	 * cntrprtTxDt 설정.
	 *  
	 * @param cntrprtTxDt cntrprtTxDt
	 * @param cntrprtTxDt
	 */
	public void setCntrprtTxDt(String cntrprtTxDt) {
		this.cntrprtTxDt = cntrprtTxDt;
	}

	/**
	 * cntrprtTxDt 반환.
	 *  
	 * @return cntrprtTxDt
	 * @return the cntrprtTxDt
	 */
	public String getCntrprtTxDt() {
		return this.cntrprtTxDt;
	}

	/**
	 * cntrprtTxSeqNbr 설정.
	 *  
	 * @param cntrprtTxSeqNbr cntrprtTxSeqNbr
	 * @param cntrprtTxSeqNbr
	 */
	public void setCntrprtTxSeqNbr(int cntrprtTxSeqNbr) {
		this.cntrprtTxSeqNbr = cntrprtTxSeqNbr;
	}

	/**
	 * cntrprtTxSeqNbr 반환.
	 *  
	 * @return cntrprtTxSeqNbr
	 * @return the cntrprtTxSeqNbr
	 */
	public int getCntrprtTxSeqNbr() {
		return this.cntrprtTxSeqNbr;
	}

	/**
	 * cnclCntrprtTxDt 설정.
	 *  
	 * @param cnclCntrprtTxDt cnclCntrprtTxDt
	 * @param cnclCntrprtTxDt
	 */
	public void setCnclCntrprtTxDt(String cnclCntrprtTxDt) {
		this.cnclCntrprtTxDt = cnclCntrprtTxDt;
	}

	/**
	 * cnclCntrprtTxDt 반환.
	 *  
	 * @return cnclCntrprtTxDt
	 * @return the cnclCntrprtTxDt
	 */
	public String getCnclCntrprtTxDt() {
		return this.cnclCntrprtTxDt;
	}

	/**
	 * cnclCntrprtTxSeqNbr 설정.
	 *  
	 * @param cnclCntrprtTxSeqNbr cnclCntrprtTxSeqNbr
	 * @param cnclCntrprtTxSeqNbr
	 */
	public void setCnclCntrprtTxSeqNbr(int cnclCntrprtTxSeqNbr) {
		this.cnclCntrprtTxSeqNbr = cnclCntrprtTxSeqNbr;
	}

	/**
	 * cnclCntrprtTxSeqNbr 반환.
	 *  
	 * @return cnclCntrprtTxSeqNbr
	 * @return the cnclCntrprtTxSeqNbr
	 */
	public int getCnclCntrprtTxSeqNbr() {
		return this.cnclCntrprtTxSeqNbr;
	}

	/**
	 * amtTpCd 설정.
	 *  
	 * @param amtTpCd amtTpCd
	 * @param amtTpCd
	 */
	public void setAmtTpCd(String amtTpCd) {
		this.amtTpCd = amtTpCd;
	}

	/**
	 * amtTpCd 반환.
	 *  
	 * @return amtTpCd
	 * @return the amtTpCd
	 */
	public String getAmtTpCd() {
		return this.amtTpCd;
	}

	/**
	 * zeroTxAmtIncludeYn 설정.
	 *  
	 * @param zeroTxAmtIncludeYn zeroTxAmtIncludeYn
	 * @param zeroTxAmtIncludeYn
	 */
	public void setZeroTxAmtIncludeYn(String zeroTxAmtIncludeYn) {
		this.zeroTxAmtIncludeYn = zeroTxAmtIncludeYn;
	}

	/**
	 * zeroTxAmtIncludeYn 반환.
	 *  
	 * @return zeroTxAmtIncludeYn
	 * @return the zeroTxAmtIncludeYn
	 */
	public String getZeroTxAmtIncludeYn() {
		return this.zeroTxAmtIncludeYn;
	}

	/**
	 * lastChngTmstmp 설정.
	 *  
	 * @param lastChngTmstmp lastChngTmstmp
	 * @param lastChngTmstmp
	 */
	public void setLastChngTmstmp(Date lastChngTmstmp) {
		this.lastChngTmstmp = lastChngTmstmp;
	}

	/**
	 * lastChngTmstmp 반환.
	 *  
	 * @return lastChngTmstmp
	 * @return the lastChngTmstmp
	 */
	public Date getLastChngTmstmp() {
		return this.lastChngTmstmp;
	}

	/**
	 * lastChngGuid 설정.
	 *  
	 * @param lastChngGuid lastChngGuid
	 * @param lastChngGuid
	 */
	public void setLastChngGuid(String lastChngGuid) {
		this.lastChngGuid = lastChngGuid;
	}

	/**
	 * lastChngGuid 반환.
	 *  
	 * @return lastChngGuid
	 * @return the lastChngGuid
	 */
	public String getLastChngGuid() {
		return this.lastChngGuid;
	}

	/**
	 * dpstTxAmt 설정.
	 *  
	 * @param dpstTxAmt dpstTxAmt
	 * @param dpstTxAmt
	 */
	public void setDpstTxAmt(BigDecimal dpstTxAmt) {
		this.dpstTxAmt = dpstTxAmt;
	}

	/**
	 * dpstTxAmt 반환.
	 *  
	 * @return dpstTxAmt
	 * @return the dpstTxAmt
	 */
	public BigDecimal getDpstTxAmt() {
		return this.dpstTxAmt;
	}

	/**
	 * whdrwlTxAmt 설정.
	 *  
	 * @param whdrwlTxAmt whdrwlTxAmt
	 * @param whdrwlTxAmt
	 */
	public void setWhdrwlTxAmt(BigDecimal whdrwlTxAmt) {
		this.whdrwlTxAmt = whdrwlTxAmt;
	}

	/**
	 * whdrwlTxAmt 반환.
	 *  
	 * @return whdrwlTxAmt
	 * @return the whdrwlTxAmt
	 */
	public BigDecimal getWhdrwlTxAmt() {
		return this.whdrwlTxAmt;
	}

	/**
	 * txCdList 설정.
	 *  
	 * @param txCdList txCdList
	 */
	public void setTxCdList(List<String> txCdList) {
		// Keeps the caller's list reference as it is, so later changes the caller makes show
		// through getTxCdList. Passing null replaces the initial empty list with null.
		this.txCdList = txCdList;
	}

	/**
	 * txCdList 반환.
	 *  
	 * @return txCdList
	 */
	public List<String> getTxCdList() {
		// Returns the held list itself, not a copy, so adding or removing codes through it changes
		// this object.
		return this.txCdList;
	}

	/**
	 * fnclTxYn
	 * @param fnclTxYn setter
	 */
	public void setFnclTxYn(String fnclTxYn) {
		this.fnclTxYn = fnclTxYn;
	}

	/**
	 * fnclTxYn
	 * @return the fnclTxYn
	 */
	public String getFnclTxYn() {
		return fnclTxYn;
	}

	/**
	 * psbkOutpTrgtYn
	 * @param psbkOutpTrgtYn setter
	 */
	public void setPsbkOutpTrgtYn(String psbkOutpTrgtYn) {
		this.psbkOutpTrgtYn = psbkOutpTrgtYn;
	}
	
	/**
	 * psbkOutpTrgtYn
	 * @return the psbkOutpTrgtYn
	 */
	public String getPsbkOutpTrgtYn() {
		return psbkOutpTrgtYn;
	}

	/*************** Generated Code *******************************/

	private Hashtable<String, Object> $$_tempValueMap_$$ = new Hashtable<String, Object>();

	/**
	 * Maps each property name, in declaration order, to its declared type.
	 */
	public static final Map<String, Class<?>> FIELDS;

	static {
		Map<String, Class<?>> temp = new LinkedHashMap<String, Class<?>>();
		temp.put("instCd", String.class);
		temp.put("arrId", String.class);
		temp.put("txDt", String.class);
		temp.put("txSeqNbr", Integer.class);
		temp.put("txCd", String.class);
		temp.put("rckngDt", String.class);
		temp.put("custId", String.class);
		temp.put("txCustId", String.class);
		temp.put("txStsCd", String.class);
		temp.put("chnlDscd", String.class);
		temp.put("trmnlNbr", String.class);
		temp.put("txDeptId", String.class);
		temp.put("txHms", String.class);
		temp.put("txStaffId", String.class);
		temp.put("txRmkCntnt", String.class);
		temp.put("crncyCd", String.class);
		temp.put("cashTrnsfrDscd", String.class);
		temp.put("dpstWhdrwlDscd", String.class);
		temp.put("txAmt", BigDecimal.class);
		temp.put("txAfBal", BigDecimal.class);
		temp.put("slipNbr", String.class);
		temp.put("mthrArrId", String.class);
		temp.put("cntrprtArrId", String.class);
		temp.put("cntrprtTxDt", String.class);
		temp.put("cntrprtTxSeqNbr", int.class);
		temp.put("cnclCntrprtTxDt", String.class);
		temp.put("cnclCntrprtTxSeqNbr", int.class);
		temp.put("amtTpCd", String.class);
		temp.put("zeroTxAmtIncludeYn", String.class);
		temp.put("lastChngTmstmp", Date.class);
		temp.put("lastChngGuid", String.class);
		temp.put("dpstTxAmt", BigDecimal.class);
		temp.put("whdrwlTxAmt", BigDecimal.class);
		temp.put("txCdList", String.class);
		temp.put("fnclTxYn", String.class);
		temp.put("psbkOutpTrgtYn", String.class);
		// Wrapped unmodifiable so callers cannot add, remove or retype entries in the shared
		// static map.
		FIELDS = Collections.unmodifiableMap(temp);
	}

	@Override
	public Object get(String key) {
		// Dispatch uses String.hashCode alone, with no equals check. Each case constant must equal
		// the hashCode of the property name whose accessor it calls, so renaming a property means
		// recomputing its constant. Any other key whose hash matches one of these constants reads
		// that property. A null key throws NullPointerException here.
		switch(key.hashCode()) {
			case -1183779513:
				return getInstCd();
			case 93089628:
				return getArrId();
			case 3573300:
				return getTxDt();
			case 1901734915:
				// txSeqNbr is an Integer field, so this can return null when it was never set.
				return getTxSeqNbr();
			case 3573253:
				return getTxCd();
			case 1032685443:
				return getRckngDt();
			case -1349089586:
				return getCustId();
			case 1458540146:
				return getTxCustId();
			case -908036593:
				return getTxStsCd();
			case 1801719987:
				return getChnlDscd();
			case 1624200785:
				return getTrmnlNbr();
			case 1472303588:
				return getTxDeptId();
			case 110776042:
				return getTxHms();
			case -760381193:
				return getTxStaffId();
			case -1208133661:
				return getTxRmkCntnt();
			case 1036929494:
				return getCrncyCd();
			case -212453838:
				return getCashTrnsfrDscd();
			case -1262118575:
				return getDpstWhdrwlDscd();
			case 110769316:
				return getTxAmt();
			case -925123196:
				return getTxAfBal();
			case -2118926370:
				return getSlipNbr();
			case 1996857579:
				return getMthrArrId();
			case 1987976947:
				return getCntrprtArrId();
			case -350943299:
				return getCntrprtTxDt();
			case -560283380:
				// The int field is boxed on return, so this is never null; it is 0 when never set.
				return getCntrprtTxSeqNbr();
			case -1757236983:
				return getCnclCntrprtTxDt();
			case -33889192:
				return getCnclCntrprtTxSeqNbr();
			case -876138011:
				return getAmtTpCd();
			case -53559711:
				return getZeroTxAmtIncludeYn();
			case 1100660593:
				return getLastChngTmstmp();
			case 76742973:
				return getLastChngGuid();
			case -344651593:
				return getDpstTxAmt();
			case -179398960:
				return getWhdrwlTxAmt();
			case 1441669187:
				return getTxCdList();
			case -844168310:
				return getFnclTxYn();
			case 368912526:
				return getPsbkOutpTrgtYn();
		}
		
		// Keys that match no property fall back to values stored by set for unknown keys. A key
		// absent there too yields null.
		if($$_tempValueMap_$$.containsKey(key)) {
			return $$_tempValueMap_$$.get(key);
		}
		
		return null;
	}
	
	@Override
	public void set(String key, Object value) {
		// Same hash-only dispatch as get. Each cast throws ClassCastException when the value's
		// runtime type does not match the field, for example a Long passed for txSeqNbr or a
		// java.sql.Timestamp-free String passed for lastChngTmstmp.
		switch(key.hashCode()) {
			case -1183779513:
				setInstCd((String) value);
	return;
			case 93089628:
				setArrId((String) value);
	return;
			case 3573300:
				setTxDt((String) value);
	return;
			case 1901734915:
				// A null value is accepted here and clears txSeqNbr, because the field is an
				// Integer.
				setTxSeqNbr((Integer) value);
	return;
			case 3573253:
				setTxCd((String) value);
	return;
			case 1032685443:
				setRckngDt((String) value);
	return;
			case -1349089586:
				setCustId((String) value);
	return;
			case 1458540146:
				setTxCustId((String) value);
	return;
			case -908036593:
				setTxStsCd((String) value);
	return;
			case 1801719987:
				setChnlDscd((String) value);
	return;
			case 1624200785:
				setTrmnlNbr((String) value);
	return;
			case 1472303588:
				setTxDeptId((String) value);
	return;
			case 110776042:
				setTxHms((String) value);
	return;
			case -760381193:
				setTxStaffId((String) value);
	return;
			case -1208133661:
				setTxRmkCntnt((String) value);
	return;
			case 1036929494:
				setCrncyCd((String) value);
	return;
			case -212453838:
				setCashTrnsfrDscd((String) value);
	return;
			case -1262118575:
				setDpstWhdrwlDscd((String) value);
	return;
			case 110769316:
				setTxAmt((BigDecimal) value);
	return;
			case -925123196:
				setTxAfBal((BigDecimal) value);
	return;
			case -2118926370:
				setSlipNbr((String) value);
	return;
			case 1996857579:
				setMthrArrId((String) value);
	return;
			case 1987976947:
				setCntrprtArrId((String) value);
	return;
			case -350943299:
				setCntrprtTxDt((String) value);
	return;
			case -560283380:
				// The Integer is unboxed into an int field, so a null value throws
				// NullPointerException instead of clearing the field.
				setCntrprtTxSeqNbr((Integer) value);
	return;
			case -1757236983:
				setCnclCntrprtTxDt((String) value);
	return;
			case -33889192:
				// Same unboxing as cntrprtTxSeqNbr: null throws NullPointerException, and the
				// field keeps its previous value.
				setCnclCntrprtTxSeqNbr((Integer) value);
	return;
			case -876138011:
				setAmtTpCd((String) value);
	return;
			case -53559711:
				setZeroTxAmtIncludeYn((String) value);
	return;
			case 1100660593:
				setLastChngTmstmp((Date) value);
	return;
			case 76742973:
				setLastChngGuid((String) value);
	return;
			case -344651593:
				setDpstTxAmt((BigDecimal) value);
	return;
			case -179398960:
				setWhdrwlTxAmt((BigDecimal) value);
	return;
			case 1441669187:
				// Unchecked cast: only the List type is checked at runtime, so a list holding
				// non-String elements is stored without error and fails only when an element is
				// read as a String.
				setTxCdList((List<String>) value);
	return;
			case -844168310:
				setFnclTxYn((String) value);
	return;
			case 368912526:
				setPsbkOutpTrgtYn((String) value);
	return;
		}
		
		// Unknown keys are kept rather than rejected, so a misspelled property name is stored here
		// silently and never reaches a field; get with the same spelling returns it. Hashtable
		// rejects null values, so setting an unknown key to null throws NullPointerException.
		$$_tempValueMap_$$.put(key, value);
	}
	
	@Override
	public Map<String, Object> getFieldValues() {
		// LinkedHashMap keeps entries in the same order as FIELDS. Values held only for unknown
		// keys are not included.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("instCd", getInstCd());
		map.put("arrId", getArrId());
		map.put("txDt", getTxDt());
		map.put("txSeqNbr", getTxSeqNbr());
		map.put("txCd", getTxCd());
		map.put("rckngDt", getRckngDt());
		map.put("custId", getCustId());
		map.put("txCustId", getTxCustId());
		map.put("txStsCd", getTxStsCd());
		map.put("chnlDscd", getChnlDscd());
		map.put("trmnlNbr", getTrmnlNbr());
		map.put("txDeptId", getTxDeptId());
		map.put("txHms", getTxHms());
		map.put("txStaffId", getTxStaffId());
		map.put("txRmkCntnt", getTxRmkCntnt());
		map.put("crncyCd", getCrncyCd());
		map.put("cashTrnsfrDscd", getCashTrnsfrDscd());
		map.put("dpstWhdrwlDscd", getDpstWhdrwlDscd());
		map.put("txAmt", getTxAmt());
		map.put("txAfBal", getTxAfBal());
		map.put("slipNbr", getSlipNbr());
		map.put("mthrArrId", getMthrArrId());
		map.put("cntrprtArrId", getCntrprtArrId());
		map.put("cntrprtTxDt", getCntrprtTxDt());
		// Boxed from the int field, so this entry is 0 rather than null when the value was never
		// set.
		map.put("cntrprtTxSeqNbr", getCntrprtTxSeqNbr());
		map.put("cnclCntrprtTxDt", getCnclCntrprtTxDt());
		map.put("cnclCntrprtTxSeqNbr", getCnclCntrprtTxSeqNbr());
		map.put("amtTpCd", getAmtTpCd());
		map.put("zeroTxAmtIncludeYn", getZeroTxAmtIncludeYn());
		map.put("lastChngTmstmp", getLastChngTmstmp());
		map.put("lastChngGuid", getLastChngGuid());
		map.put("dpstTxAmt", getDpstTxAmt());
		map.put("whdrwlTxAmt", getWhdrwlTxAmt());
		// Puts the held list reference, not a copy, so changes made through the returned map's
		// list reach this object.
		map.put("txCdList", getTxCdList());
		map.put("fnclTxYn", getFnclTxYn());
		map.put("psbkOutpTrgtYn", getPsbkOutpTrgtYn());
		return map;
	}

}
