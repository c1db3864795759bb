/*
 * Builds comparators that sort ArrCashFlowVal items by sequence number alone, by section end date
 * then sequence number, or by section start date then sequence number. Each one casts both Object
 * arguments to ArrCashFlowVal, so any other element type throws ClassCastException, and a null
 * date or sequence number throws NullPointerException.
 */
package galralia.corebanking.core.settlement.cashflow.interfaces.dto;

import bxm.common.annotaion.BxmCategory;

import java.util.Comparator;

@BxmCategory(logicalName = "CashFlow Comparator")
public class ArrCashFlowComparator {
	
	public static Comparator<Object> seqNbrComparator() {
		return new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				ArrCashFlowVal arrCashFlowVal1 = (ArrCashFlowVal) o1;
				ArrCashFlowVal arrCashFlowVal2 = (ArrCashFlowVal) o2;
				
				Integer seqNbr1 = arrCashFlowVal1.getSeqNbr();
				Integer seqNbr2 = arrCashFlowVal2.getSeqNbr();
				
				return seqNbr1.compareTo(seqNbr2);
			}
		};
	}
	
	public static Comparator<Object> seqNbrAndSctnEndDtComparator() {
		return new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				ArrCashFlowVal arrCashFlowVal1 = (ArrCashFlowVal) o1;
				ArrCashFlowVal arrCashFlowVal2 = (ArrCashFlowVal) o2;
				
				String sctnEndDt1 = arrCashFlowVal1.getSctnEndDt();
				String sctnEndDt2 = arrCashFlowVal2.getSctnEndDt();
				Integer seqNbr1 = arrCashFlowVal1.getSeqNbr();
				Integer seqNbr2 = arrCashFlowVal2.getSeqNbr();
				
				// Dates compare as Strings, character by character. For example, two equal end
				// dates with seqNbr 3 and 1 fall through to seqNbr and return a positive value,
				// which puts seqNbr 1 first.
				int deptComp = sctnEndDt1.compareTo(sctnEndDt2);
				return (deptComp == 0)?seqNbr1.compareTo(seqNbr2):deptComp;
			}
		};
	}
	
	public static Comparator<Object> SctnStartDtAndseqNbrComparator() {
		return new Comparator<Object>() {
			@Override
			public int compare(Object o1, Object o2) {
				ArrCashFlowVal arrCashFlowVal1 = (ArrCashFlowVal) o1;
				ArrCashFlowVal arrCashFlowVal2 = (ArrCashFlowVal) o2;
				
				String sctnStartDt1 = arrCashFlowVal1.getSctnStartDt();
				String sctnstartDt2 = arrCashFlowVal2.getSctnStartDt();
				Integer seqNbr1 = arrCashFlowVal1.getSeqNbr();
				Integer seqNbr2 = arrCashFlowVal2.getSeqNbr();
				
				int dtComp = sctnStartDt1.compareTo(sctnstartDt2);
				return (dtComp == 0)?seqNbr1.compareTo(seqNbr2):dtComp;
			}
		};
	}
	
}
