package galralia.corebanking.servicemanagement.configurator.interfaces;

import galralia.corebanking.frm.app.BizApplicationException;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcDtlIO;
import galralia.corebanking.servicemanagement.configurator.interfaces.dto.SrvcPrflGetInstSrvcIO;

import java.util.List;

/**
 * Service profiles of an institution: attribute values per service.
 */
public interface SrvcPrfl {

	/** The value of one profile attribute of a service; null when not set. */
	String getInstServiceProfile(String instCd, String srvcCd, String srvcPrflAtrbtNm) throws BizApplicationException;

	/** The services in the given status whose profile attribute holds the given value. */
	List<SrvcPrflGetInstSrvcDtlIO> getListInstServiceByProfile(SrvcPrflGetInstSrvcIO in) throws BizApplicationException;
}
