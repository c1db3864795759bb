/*
 * One result row of a profile search, carrying only the matching service's code.
 */
package galralia.corebanking.servicemanagement.configurator.interfaces.dto;

/**
 * A service found by profile.
 */
public class SrvcPrflGetInstSrvcDtlIO {
	private String srvcCd;

	public String getSrvcCd() {
		return srvcCd;
	}

	public void setSrvcCd(String srvcCd) {
		this.srvcCd = srvcCd;
	}
}
