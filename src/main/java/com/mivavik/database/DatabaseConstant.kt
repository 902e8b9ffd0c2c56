/*
 * String constants naming the database file and its tables, plus SQL prefixes for building
 * queries.
 */
package com.mivavik.database

object DatabaseConstant {

    const val TABLE_NAME_USER_DETAILS = "USER_DETAILS"
    const val TABLE_NAME_SOCIAL_LOGIN_USER_DETAILS = "SOCIAL_LOGIN_USER_DETAILS"
    const val TABLE_NAME_DETAIL_PAGE_PAYMENT_DETAILS = "DETAIL_PAGE_PAYMENT_DETAILS"
    const val TABLE_NAME_CONTACT = "CONTACT_DETAILS"
    /**
     * Both prefixes end in a space so a table name can be appended directly, e.g.
     * TABLE_DELETE_QUERY + TABLE_NOTIFICATION gives "DELETE FROM TABLE_NOTIFICATION". Being const,
     * such joins can also appear inside annotation arguments.
     */
    const val TABLE_DELETE_QUERY = "DELETE FROM "
    const val TABLE_SELECT_FROM_QUERY="SELECT * FROM "
    const val TABLE_NOTIFICATION = "TABLE_NOTIFICATION"
    const val TABLE_FRIENDSSYNC = "TABLE_FRIENDSSYNC"
    const val DATABASE_NAME = "GUDSHOW.db"
    const val TABLE_OFFLINE_DOWNLOAD = "OFFLINE_DOWNLOAD_DATA"
    const val TABLE_SUBSCRIPTION="TABLE_SUBSCRIPTION"
    const val TABLE_OFFLINE_DOWNLOAD_SERIES = "OFFLINE_DOWNLOAD_DATA_SERIES"
}
