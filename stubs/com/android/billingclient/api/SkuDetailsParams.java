// Stand-in for Google Play Billing's SkuDetailsParams (not served here): the product ids and type to list.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    /**
     * Starts empty, so an unset list isn't rejected, unlike the library's build(), which throws
     * then.
     */
    private List<String> skusList = new ArrayList<>();
    private String skuType;

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            if (params.skuType == null) {
                throw new IllegalArgumentException("SKU type must be set");
            }
            return params;
        }
    }
}
