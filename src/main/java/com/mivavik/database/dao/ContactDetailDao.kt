package com.mivavik.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivavik.database.entity.ContactDetail

/**
 * Dao to perform the operation for Friends contact number details
 */
@Dao
interface ContactDetailDao {

    /**
     * update  / insert  Details for CONTACT_DETAILS Table
     * @param contactDetail ContactDetails
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContactDetails(contactDetail: ContactDetail)

    /**
     * get selected User not in gudsho List
     * @param isGudShoUser selected list based on Type
     * @return LIST ContactDetails
     */
    @Query("SELECT * FROM CONTACT_DETAILS WHERE gudsho_user=:isGudShoUser")
    fun getUserNotInGudsho(isGudShoUser: Boolean): List<ContactDetail>

    /**
     * Delete all ContactDetails when user selects Facebook Contact list
     */
    @Query("DELETE FROM CONTACT_DETAILS")
    fun deleteContactntDetails()

    /**
     * update Gudsho User using  mobileNumber
     * @param gudshoUser is-Userexists with mobile-number
     * @param mobileNumber selected contact number
     * @param type  is gudsho-user or facebook-user
     */
    @Query("UPDATE CONTACT_DETAILS SET gudsho_user = :gudshoUser  WHERE type = :type AND mobile_number = :mobileNumber")
    fun updateGudshoUsers(gudshoUser: Boolean, type: Int, mobileNumber: String)

    /**
     * get gudsho user Details using type and Gudshouser status
     * @param type  is gudsho-user or facebook-user
     * @param gudshoUser is-Userexists with mobile-number
     * @return LIST ContactDetails
     */
    @Query("SELECT * FROM CONTACT_DETAILS WHERE type = :type AND gudsho_user = :gudshoUser")
    fun getGudshoUserContactDetails(type: Int, gudshoUser: Boolean): List<ContactDetail>?

    /**
     * get  Details User using type
     * @param type  is gudsho-user or facebook-user
     * @return LIST ContactDetails
     */
    @Query("SELECT * FROM CONTACT_DETAILS WHERE type = :type")
    fun getFriendList(type: Int): List<ContactDetail>?

    /**
     * get mobileNumber List using type
     * @param type  is gudsho-user or facebook-user
     * @return LIST mobile numbers
     */
    @Query("SELECT mobile_number FROM CONTACT_DETAILS WHERE type = :type")
    fun getMobileNumberList(type: Int): List<String>?


}
