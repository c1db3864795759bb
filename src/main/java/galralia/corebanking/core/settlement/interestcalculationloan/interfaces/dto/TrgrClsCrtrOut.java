package galralia.corebanking.core.settlement.interestcalculationloan.interfaces.dto;

import bxm.common.annotaion.BxmCategory;
import bxm.vo.IValueObject;

import java.util.Map;

/**
 * trigger clause criteria 결과값
 */
@BxmCategory(type = "VO", logicalName = "trigger clause criteria result", description = "trigger clause criteria result")
public class TrgrClsCrtrOut implements IValueObject {
    /**
     * 특징조항해당여부
     */
    private String dlnprftlossYn;
    /**
     * 제약기준일자
     */
    private String dlnprftlossDt;

    /**
     * 특징조항해당여부을 설정합니다
     */
    public void setDlnprftlossYn(String dlnprftlossYn) {
        this.dlnprftlossYn = dlnprftlossYn;
    }

    /**
     * 특징조항해당여부을 반환합니다.
     */
    public String getDlnprftlossYn() {
        return this.dlnprftlossYn;
    }

    /**
     * 제약기준일자을 설정합니다
     */
    public void setDlnprftlossDt(String dlnprftlossDt) {
        this.dlnprftlossDt = dlnprftlossDt;
    }

    /**
     * 제약기준일자을 반환합니다.
     */
    public String getDlnprftlossDt() {
        return this.dlnprftlossDt;
    }


    private java.util.Hashtable<String, Object> $$_tempValueMap_$$ = new java.util.Hashtable<String, Object>();

    public Object get(String key) {
        switch (key) {
            case "dlnprftlossYn":
                return getDlnprftlossYn();
            case "dlnprftlossDt":
                return getDlnprftlossDt();
        }
        if ($$_tempValueMap_$$.containsKey(key)) {
            return $$_tempValueMap_$$.get(key);
        }
        return null;
    }

    /**
     * The two field names are stored only in the fields, and get() reads them from there. Other
     * names are written to the extra-value map after the switch.
     */
    public void set(String key, Object value) {
        switch (key) {
            case "dlnprftlossYn":
                setDlnprftlossYn((String) value);
                return;
            case "dlnprftlossDt":
                setDlnprftlossDt((String) value);
                return;
        }
        // A null value throws NullPointerException here. Unknown names with a null value store
        // nothing.
        $$_tempValueMap_$$.put(key, value);
    }

    public static final Map<String, Class<?>> FIELDS;

    static {
        Map<String, Class<?>> temp = new java.util.LinkedHashMap<String, Class<?>>();
        temp.put("dlnprftlossYn", String.class);
        temp.put("dlnprftlossDt", String.class);
        FIELDS = java.util.Collections.unmodifiableMap(temp);
    }

    public Map<String, Object> getFieldValues() {
        Map<String, Object> map = new java.util.LinkedHashMap<String, Object>();
        map.put("dlnprftlossYn", getDlnprftlossYn());
        map.put("dlnprftlossDt", getDlnprftlossDt());
        return map;
    }
}
