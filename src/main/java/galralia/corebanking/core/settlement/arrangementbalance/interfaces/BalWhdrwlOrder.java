package galralia.corebanking.core.settlement.arrangementbalance.interfaces;

import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.BalWhdrwlOrderIO;
import galralia.corebanking.core.settlement.arrangementbalance.interfaces.dto.SctnBalWhdrwlOrderIO;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;

import java.util.List;

/**
 * Both read methods take a query object of the same type as the rows they return. Registration
 * takes a list and returns the number of rows registered.
 */
@BxmCategory(logicalName = "Balance Withdrawal Order")
public interface BalWhdrwlOrder {

	/**
	 * 잔액인출순위목록 조회.
	 * @param in BalWhdrwlOrderIO 잔액인출순위 조회 IO
	 * @return 잔액인출순위목록.
	 * @throws BizApplicationException
	 */
	public abstract List<BalWhdrwlOrderIO> getListBalWhdrwlOrder(BalWhdrwlOrderIO in) throws BizApplicationException ;
	
	
	/**
	 * 구간별 잔액인출순위목록 조회.
	 * @param in SctnBalWhdrwlOrderIO 구간별 잔액인출순위 조회 IO
	 * @return 잔액인출순위목록.
	 * @throws BizApplicationException
	 */
	public abstract List<SctnBalWhdrwlOrderIO> getListSctnBalWhdrwlOrder(SctnBalWhdrwlOrderIO in) throws BizApplicationException;
	
	/**
	 * 잔액인출순위목록 등록.
	 * @param in List<BalWhdrwlOrderIO> 잔액인출순위IO 목록.
	 * @return 등록건수
	 */
	public abstract int registerListBalWhdrwlOrder(List<BalWhdrwlOrderIO> in) throws BizApplicationException;
}
