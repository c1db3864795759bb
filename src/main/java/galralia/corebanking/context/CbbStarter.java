package galralia.corebanking.context;

import galralia.corebanking.core.actor.customer.interfaces.CustCore;
import galralia.corebanking.core.actor.customer.interfaces.CustCoreMngr;
import galralia.corebanking.core.applicationcommon.commondata.interfaces.CmnContextCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrCoreMngr;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrRealCore;
import galralia.corebanking.core.arrangement.arrangement.interfaces.ArrangementCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCore;
import galralia.corebanking.core.settlement.arrangementtransaction.interfaces.ArrTxCoreMngr;
import galralia.corebanking.core.settlement.enums.CashTrnsfrEnum;
import galralia.corebanking.core.settlement.enums.IntCalcXtnInfoEnum;
import galralia.corebanking.core.settlement.interestcalculationloan.business.XtnInfoCore;
import galralia.corebanking.defs.CbbDataContainerType;
import galralia.corebanking.frm.app.BizApplicationException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ClassUtils;

/**
 * The start: runs one request from a JSON file in one transaction and prints its result as JSON.
 * <pre>java -jar settlement-core.jar BEAN METHOD request.json</pre>
 * The request: {"header": {"instCode": "001", "txDate": "20261217", ...}, "args": [...]}; the
 * header keys are CmnContextCore's getter names without "get" (instCode, txDate, txHhmmss, guid,
 * channelDscd, deptId, staffId, ...); an optional "target" names the object to call the method on,
 * given as an argument of BEAN's type is given (a transaction: [arrId, txDt, txSeqNbr]).
 */
public final class CbbStarter {

	private CbbStarter() {
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("usage: BEAN METHOD request.json");
			System.exit(2);
		}
		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		JsonNode request = mapper.readTree(new File(args[2]));
		try {
			run(args[0], args[1], request, System.out);
		} catch (BizApplicationException e) {
			System.err.println(e.getMsgCd() + ": " + e.getMessage());
			System.exit(1);
		}
	}

	/** Runs BEAN.METHOD on the request in one transaction: commit on return, rollback on exception. */
	public static Object run(String beanName, String methodName, JsonNode request) throws Exception {
		return run(beanName, methodName, request, null);
	}

	/** As above; where out is given, prints the result there as JSON while the request still runs. */
	private static Object run(String beanName, String methodName, JsonNode request, PrintStream out) throws Exception {
		CbbApplicationContext.getSqlSessionFactory();
		CbbApplicationContext.beginRequest();
		boolean commit = false;
		try {
			setHeader(request.path("header"));
			Object bean = CbbApplicationContext.getBean(beanName);
			if (request.has("target")) {
				bean = toArgument(request.get("target"), bean.getClass(), bean.getClass());
			}
			JsonNode values = request.path("args");
			Method method = findMethod(bean.getClass(), methodName, values.size());
			Object[] arguments = new Object[values.size()];
			for (int i = 0; i < arguments.length; i++) {
				arguments[i] = toArgument(values.get(i), method.getParameterTypes()[i], method.getGenericParameterTypes()[i]);
			}
			Object result;
			try {
				result = method.invoke(bean, arguments);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
			// as the outermost service, rejects a transaction number taken but not registered
			CbbApplicationContext.getBean(ArrTxCoreMngr.class).validateTxProcess();
			if (out != null) {
				ObjectMapper mapper = CbbApplicationContext.getDataMapper();
				out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(result));
			}
			commit = true;
			return result;
		} finally {
			CbbApplicationContext.endRequest(commit);
		}
	}

	/** The request header, as CmnContextCore serves it; it gives the defaults of what is missing. */
	private static void setHeader(JsonNode header) {
		for (Iterator<Map.Entry<String, JsonNode>> it = header.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> field = it.next();
			CbbApplicationContext.setCbbDataContainerItem(CbbDataContainerType.HEADER, field.getKey(), field.getValue().asText());
		}
	}

	/**
	 * The public method of that name and argument count; of overloads, the most specific, and of
	 * unrelated ones the one that an interface of the type declares, else the first by signature.
	 */
	private static Method findMethod(Class<?> type, String name, int argumentCount) {
		Method found = null;
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == argumentCount
					&& (found == null || isMoreSpecific(m, found)
							|| !isMoreSpecific(found, m) && compareUnrelated(type, m, found) < 0)) {
				found = m;
			}
		}
		if (found == null) {
			throw new IllegalArgumentException(type.getName() + " has no public method " + name + " with " + argumentCount + " arguments");
		}
		return found;
	}

	private static boolean isMoreSpecific(Method m, Method than) {
		for (int i = 0; i < m.getParameterCount(); i++) {
			if (!than.getParameterTypes()[i].isAssignableFrom(m.getParameterTypes()[i])) {
				return false;
			}
		}
		return true;
	}

	private static int compareUnrelated(Class<?> type, Method m, Method than) {
		int declared = Boolean.compare(isDeclaredByInterface(type, than), isDeclaredByInterface(type, m));
		return declared != 0 ? declared : m.toString().compareTo(than.toString());
	}

	private static boolean isDeclaredByInterface(Class<?> type, Method m) {
		for (Object i : ClassUtils.getAllInterfaces(type)) {
			for (Method declared : ((Class<?>) i).getMethods()) {
				if (declared.getName().equals(m.getName()) && Arrays.equals(declared.getParameterTypes(), m.getParameterTypes())) {
					return true;
				}
			}
		}
		return false;
	}

	private static Object toArgument(JsonNode value, Class<?> type, Type genericType) throws BizApplicationException {
		ObjectMapper mapper = CbbApplicationContext.getDataMapper();
		Object loaded = value.isNull() ? null : load(value, type, genericType);
		if (loaded != null) {
			return loaded;
		}
		if (type == XtnInfoCore.class) {
			XtnInfoCore xtnInfo = new XtnInfoCore();
			for (Iterator<Map.Entry<String, JsonNode>> it = value.fields(); it.hasNext();) {
				Map.Entry<String, JsonNode> field = it.next();
				xtnInfo.set(field.getKey(), toCashTrnsfr(field.getKey(), mapper.convertValue(field.getValue(), Object.class)));
			}
			return xtnInfo;
		}
		Object argument = mapper.convertValue(value, mapper.constructType(genericType));
		if (argument instanceof Map) {
			@SuppressWarnings("unchecked")
			Map<String, Object> map = (Map<String, Object>) argument;
			map.replaceAll(CbbStarter::toCashTrnsfr);
		}
		return argument;
	}

	/**
	 * An argument of a loadable type, given by its id: an arrangement, a list of arrangements (their
	 * ids), a customer of the request's institution, a transaction ([arrId, txDt, txSeqNbr]); null
	 * for another type.
	 */
	private static Object load(JsonNode value, Class<?> type, Type genericType) throws BizApplicationException {
		if (ArrangementCore.class.isAssignableFrom(type)) {
			ArrRealCore arr = CbbApplicationContext.getBean(ArrCoreMngr.class).getArrRealCore(value.asText());
			if (arr == null) {
				throw new BizApplicationException("AAPARE0007", new Object[] { value.asText() });
			}
			return arr;
		}
		if (type == List.class && genericType instanceof ParameterizedType list
				&& list.getActualTypeArguments()[0] instanceof Class<?> element && ArrangementCore.class.isAssignableFrom(element)) {
			List<Object> arrs = new ArrayList<>();
			for (JsonNode arrId : value) {
				arrs.add(load(arrId, element, element));
			}
			return arrs;
		}
		if (CustCore.class.isAssignableFrom(type)) {
			return CbbApplicationContext.getBean(CustCoreMngr.class)
					.getCustCore(CbbApplicationContext.getBean(CmnContextCore.class).getInstCode(), value.asText());
		}
		if (ArrTxCore.class.isAssignableFrom(type)) {
			return CbbApplicationContext.getBean(ArrTxCoreMngr.class).getArrTxCore(value.path(1).asText(), value.path(2).asInt(),
					(ArrRealCore) load(value.path(0), ArrRealCore.class, ArrRealCore.class));
		}
		return null;
	}

	/** The cash/transfer code given under its extension key, as the enum that the loan calculators read. */
	private static Object toCashTrnsfr(String key, Object value) {
		return IntCalcXtnInfoEnum.CASH_TRNSFR.getValue().equals(key) && value instanceof String
				? CashTrnsfrEnum.getEnum((String) value) : value;
	}
}
