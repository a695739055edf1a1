/*
 * Serializable pair: the value is set once by the constructor, and the label starts null and can
 * be set later.
 */
package io.openinstall.sdk.global;

import java.io.Serializable;

public class LabeledValue implements Serializable {
    private String label;
    private String value;

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public LabeledValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

}
