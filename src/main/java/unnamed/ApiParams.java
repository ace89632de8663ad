package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one content API request, as MessageHelper.buildRequest builds them. Empty
 * and null values are left out.
 */
public class ApiParams {
    /**
     * Fields are kept in insertion order; putting a name twice replaces its value but keeps its
     * first position.
     */
    public final Map<String, String> fields = new LinkedHashMap<>();

    public ApiParams put(String name, String value) {
        if (value != null && !value.isEmpty()) {
            fields.put(name, value);
        }
        return this;
    }
}
