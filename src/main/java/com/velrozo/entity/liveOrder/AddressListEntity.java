/*
 * Holder class with no fields of its own; the nested address type carries the data.
 */
package com.velrozo.entity.liveOrder;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressListEntity {

    /**
     * Serializable, so an address can be passed between screens in an Intent or Bundle.
     */
    public static class AddressInfoBean implements Serializable {
        private String id;
        /**
         * An int flag rather than a boolean.
         */
        private int is_default;
        private String tag;
        private String consigner;
        private String mobile;
        private String province;
        private String city;
        private String district;
        /**
         * Address levels run from province through town, and address holds the remaining street
         * detail.
         */
        private String town;
        private String address;

        public String getId() { return id; }
        public int getIs_default() { return is_default; }
        public String getTag() { return tag; }
        public String getConsigner() { return consigner; }
        public String getMobile() { return mobile; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getTown() { return town; }
        public String getAddress() { return address; }
    }
}
