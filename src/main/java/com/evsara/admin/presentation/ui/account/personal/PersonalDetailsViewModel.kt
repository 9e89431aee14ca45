/*
 * Fetches the user's info once, when the view model is created, and publishes it through a
 * read-only state flow. The flow starts as Loading and moves to content that holds the first name,
 * last name and email, each wrapped in ActionUrl.
 */
package com.evsara.admin.presentation.ui.account.personal

import account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import personaldetails.PersonalDetailsViewState
import fielddata.ActionUrl
import userinfo.UserInfo
import viewmodel.BaseSharedViewModel

@HiltViewModel
class PersonalDetailsViewModel @Inject constructor(
    private val accountRepository: AccountRepository
): BaseSharedViewModel() {

    /**
     * This is set only inside initData, so reading it before the fetch has finished throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userInfo : UserInfo
    private val uiState = MutableStateFlow<PersonalDetailsViewState>(PersonalDetailsViewState.Loading)
    /**
     * The cast only narrows the type, so callers observe the same flow this class emits into.
     */
    val state = uiState as StateFlow<PersonalDetailsViewState>


    init {
        initData()
    }

    private fun initData(){
        runSafely {
            userInfo = accountRepository.fetchUserInfo()
            uiState.emit(
                PersonalDetailsViewState.PersonalDetailsContent(
                    firstName = ActionUrl(userInfo.firstName),
                    lastName = ActionUrl(userInfo.lastName),
                    email = ActionUrl(userInfo.email)
                )
            )
        }
    }

}
