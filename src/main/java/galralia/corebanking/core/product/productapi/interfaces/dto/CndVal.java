package galralia.corebanking.core.product.productapi.interfaces.dto;

/**
 * A product condition's value; the condition type tells the subclass (see PdCnd.getCndTpCd()).
 */
public abstract class CndVal {
}
