// Stand-in for the host IDE platform's ApplicationInfo: the running product's build.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;

public abstract class ApplicationInfo {
    private final BuildNumber build = new BuildNumber(System.getProperty("idea.product.code", "RD"));

    public static ApplicationInfo getInstance() {
        return ApplicationInfoImpl.getShadowInstance();
    }

    public BuildNumber getBuild() {
        return build;
    }

    public static final class BuildNumber {
        private final String productCode;

        BuildNumber(String productCode) {
            this.productCode = productCode;
        }

        public String getProductCode() {
            return productCode;
        }
    }
}
