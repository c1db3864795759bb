/*
 * Keeps a String-to-Object map in the application data container, in the APP_ST type under the
 * COM_AREA key, so settlement code can share values by name. setAttribute creates and registers
 * the map on the first write, then puts into it. The read methods return null or false when no map
 * exists yet. A value in that slot that is not a HashMap raises AAPACE3014.
 */
package galralia.corebanking.core.settlement.arrangementtransaction.business;

import galralia.corebanking.classinfo.annotation.CbbClassInfo;
import galralia.corebanking.context.CbbApplicationContext;
import galralia.corebanking.core.settlement.enums.StDataCntnrEnum;
import galralia.corebanking.defs.CbbDataContainerType;
import galralia.corebanking.frm.app.BizApplicationException;

import bxm.common.annotaion.BxmCategory;
import bxm.container.annotation.BxmBean;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@BxmBean
@BxmCategory(logicalName = "Settlement Common Utility")
@CbbClassInfo(classType = "BO")
public final class StlmntCommUtil {

	final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 클래스 설명 : 트랜잭션 내에서 HashMap형태의 데이타를 오브젝트를 사용하여 자유롭게
	 *               데이타를 공유할때 사용하는 utility
	 *               한트랜잭션에서만 유효함.
	 */

	public void setAttribute(String atrbtNm, Object content)
			throws BizApplicationException {

		HashMap<String, Object> mainMap = _getDataContainerItem();

		if (mainMap == null) {

			mainMap = new HashMap<String, Object>();
			_setDataContainerItem(mainMap);
		}

		// A repeated key replaces the earlier value, and HashMap accepts null content.
		mainMap.put(atrbtNm, content);
	}

	public Object getAttribute(String atrbtNm) throws BizApplicationException {

		// A missing key and a key stored with null content both return null; isContainAttribute
		// tells them apart. The container is read twice on this path.
		if (isContainAttribute(atrbtNm)) {

			HashMap<String, Object> mainMap = _getDataContainerItem();
			return mainMap == null ? null : mainMap.get(atrbtNm);
		}

		return null;
	}

	public boolean isContainAttribute(String atrbtNm)
			throws BizApplicationException {

		HashMap<String, Object> mainMap = _getDataContainerItem();

		return mainMap == null ? false : mainMap.containsKey(atrbtNm);
	}

	@SuppressWarnings("unchecked")
	private HashMap<String, Object> _getDataContainerItem()
			throws BizApplicationException {

		Object obj = CbbApplicationContext.getCbbDataContainerItem(
				CbbDataContainerType.APP_ST
				, StDataCntnrEnum.COM_AREA.getValue());

		// A null slot means nothing has been stored yet in this container.
		if (obj == null) return null;

		// Raised if some other code put a non-HashMap object under the same container key.
		if (!(obj instanceof HashMap))
			throw new BizApplicationException("AAPACE3014", null);

		return (HashMap<String, Object>) obj;
	}

	private void _setDataContainerItem(HashMap<String, Object> mainMap) throws BizApplicationException {
		// Registers the map only when the slot is still empty. Trying to replace an existing map
		// throws the same AAPACE3014 code, so only the first map is ever stored.
		if (_getDataContainerItem() == null)
			CbbApplicationContext.setCbbDataContainerItem(
					CbbDataContainerType.APP_ST
					, StDataCntnrEnum.COM_AREA.getValue(), mainMap);
		else
			throw new BizApplicationException("AAPACE3014", null);
	}
}
