package com.bravevik.bravevik.bean;

/**
 * The company part of companyIndex: the same fields as DecOfficerListBackDataDataDecCompany.
 */
public class CompanyIndexBackDataDecCompany extends DecOfficerListBackDataDataDecCompany {
}
