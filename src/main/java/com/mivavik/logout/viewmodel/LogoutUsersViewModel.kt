/*
 * A ViewModel built from a LogoutUserRepository; its body declares no members.
 */
package com.mivavik.logout.viewmodel

import androidx.lifecycle.ViewModel
import com.mivavik.logout.repository.LogoutUserRepository

class LogoutUsersViewModel(logoutUserRepository: LogoutUserRepository) : ViewModel() {


}
