/*
 * Decides which location prompt to show by checking GPS and then the location permission,
 * publishing Loading, GpsDisabled, PermissionMissing or Ready through a StateFlow. The check runs
 * at construction and again whenever N is called, and the location provider is started only once
 * both checks pass or a permission grant is reported.
 */
package com.evsara.shared.presentation.ui.common.views.custom.location

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.location.GpsEnabledSource
import app.permission.PermissionService
import app.permission.SystemPermission
import di.support.InjectableMember
import com.evsara.shared.di.support.InjectableViewModel
import com.evsara.shared.location.LocationDataProvider
import viewmodel.BaseSharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@InjectableViewModel
class EnableLocationViewModel
    @InjectableMember
    constructor(
        private val systemLocationService: GpsEnabledSource,
        private val permissionService: PermissionService,
        private val locationDataProvider: LocationDataProvider,
    ) : BaseSharedViewModel() {
        // Stays Loading until the first check in initData emits.
        private val state = MutableStateFlow<LocationState>(LocationState.Loading)

        init {
            initData()
        }

        // Lifecycle callback: re-evaluates GPS and permission state.
        override fun N(owner: LifecycleOwner) {
            super.N(owner)
            initData()
        }

        // GPS is checked first, so with GPS off and the permission missing the result is
        // GpsDisabled, not PermissionMissing.
        private fun initData() {
            viewModelScope.launch {
                val newState =
                    when {
                        !systemLocationService.isGpsEnabled() ->
                            LocationState.GpsDisabled

                        !permissionService.hasPermission(SystemPermission.LOCATION) ->
                            LocationState.PermissionMissing

                        else -> {
                            locationDataProvider.start(viewModelScope)
                            LocationState.Ready(fromPermissionGrant = false)
                        }
                    }
                state.emit(newState)
            }
        }

        // Emits Ready with fromPermissionGrant true without re-checking GPS; start is called right
        // away, outside the coroutine that emits the state.
        fun onPermissionGranted() {
            viewModelScope.launch {
                state.emit(LocationState.Ready(fromPermissionGrant = true))
            }
            locationDataProvider.start(viewModelScope)
        }

        fun getState(): StateFlow<LocationState> = state
    }
