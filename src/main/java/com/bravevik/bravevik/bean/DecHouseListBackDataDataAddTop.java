/*
 * Extends the house-list record with a CompanyIndexBackData reference. One object therefore
 * carries the inherited house fields plus data set through its getter and setter pair.
 */
package com.bravevik.bravevik.bean;

public class DecHouseListBackDataDataAddTop  extends DecHouseListBackDataData{
    private DecHouseListBackDataData decHouseListBackDataData;
    private CompanyIndexBackData companyIndexBackData;  //包含商家信息和其他

    public CompanyIndexBackData getCompanyIndexBackData() {
        return companyIndexBackData;
    }

    public void setCompanyIndexBackData(CompanyIndexBackData companyIndexBackData) {
        this.companyIndexBackData = companyIndexBackData;
    }
}
