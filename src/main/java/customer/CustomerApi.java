/*
 * Declares the customer account operations: session creation and login, password and username
 * changes, email and code validation, device registration, shipping address, profile picture,
 * linked facilities and member programs. Each method follows Kotlin's suspend-function convention.
 * The caller passes a Continuation last, and the nullable Object returned is either the value
 * itself or the coroutine-suspended marker, in which case the continuation receives the value
 * later. Every outcome is wrapped in NetworkResult, with Unit where the call carries no payload
 * back.
 */
package customer;

import com.evsara.shared.networkservice.api.customer.dto.AccountSessionResponseDto;
import com.evsara.shared.networkservice.api.customer.dto.CreateAccountRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoResponseDto;
import com.evsara.shared.networkservice.api.customer.dto.GetLoginActionRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.GetOrSetShippingAddressDto;
import com.evsara.shared.networkservice.api.customer.dto.LinkedFacilitiesDto;
import com.evsara.shared.networkservice.api.customer.dto.LoginActionDto;
import com.evsara.shared.networkservice.api.customer.dto.LoginRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto;
import com.evsara.shared.networkservice.api.customer.dto.RegisterDeviceRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.ResetPasswordRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.SaveShippingAddressRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.SendValidationRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordFromResetRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.UpdateProfilePictureRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.UpdateUsernameRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.ValidateCodeRequestDto;
import com.evsara.shared.networkservice.api.customer.dto.ValidateEmailRequestDto;

import kotlin.coroutines.Continuation;

import app.result2.NetworkResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

public interface CustomerApi {
    /**
     * Takes no request, only the continuation; the wrapped result is a MemberProgramsDto.
     */
    @Nullable
    public Object getMemberPrograms(@NonNull Continuation<? super NetworkResult<MemberProgramsDto>> continuation);

    /**
     * Like deleteAccount, takes no request and yields only Unit, so success or failure is all
     * NetworkResult reports.
     */
    @Nullable
    public Object logout(@NonNull Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * One of four methods taking CreateAccountRequestDto and returning AccountSessionResponseDto;
     * signUp, register and createSession share the same shape.
     */
    @Nullable
    public Object createAccount(@NonNull CreateAccountRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    @Nullable
    public Object deleteAccount(@NonNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    public Object signUp(@NonNull CreateAccountRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    /**
     * Shares LoginRequestDto and AccountSessionResponseDto with login, so both methods take the
     * same input and yield the same session result.
     */
    @Nullable
    public Object loginWithPassword(@NonNull LoginRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    @Nullable
    public Object getLinkedFacilities(@NonNull Continuation<? super NetworkResult<LinkedFacilitiesDto>> continuation);

    @Nullable
    public Object login(@NonNull LoginRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    @Nullable
    public Object updatePassword(@NonNull UpdatePasswordRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    public Object register(@NonNull CreateAccountRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    /**
     * Returns a LoginActionDto rather than a session, unlike the login methods.
     */
    @Nullable
    public Object getLoginAction(@NonNull GetLoginActionRequestDto request, @NonNull Continuation<? super NetworkResult<LoginActionDto>> continuation);

    /**
     * Yields CustomerInfoResponseDto, the same result type as getCustomerInfo,
     * updateProfilePicture and verifyCode.
     */
    @Nullable
    public Object validateEmail(@NonNull ValidateEmailRequestDto request, @NonNull Continuation<? super NetworkResult<CustomerInfoResponseDto>> continuation);

    @Nullable
    public Object sendValidationCode(@NonNull SendValidationRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * Takes UpdatePasswordFromResetRequestDto, not the ResetPasswordRequestDto that
     * requestPasswordReset and sendPasswordReset take, and returns Unit.
     */
    @Nullable
    public Object resetPassword(@NonNull UpdatePasswordFromResetRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * The result is a GetOrSetShippingAddressDto rather than Unit, so the caller gets an address
     * object back.
     */
    @Nullable
    public Object saveShippingAddress(@NonNull SaveShippingAddressRequestDto request, @NonNull Continuation<? super NetworkResult<GetOrSetShippingAddressDto>> continuation);

    /**
     * Takes the same ValidateCodeRequestDto as verifyCode but yields only Unit, whereas verifyCode
     * returns a CustomerInfoResponseDto.
     */
    @Nullable
    public Object validateCode(@NonNull ValidateCodeRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * Same request type and Unit result as sendPasswordReset.
     */
    @Nullable
    public Object requestPasswordReset(@NonNull ResetPasswordRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    public Object updateUsername(@NonNull UpdateUsernameRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    public Object registerDevice(@NonNull RegisterDeviceRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    @Nullable
    public Object updateProfilePicture(@NonNull UpdateProfilePictureRequestDto request, @NonNull Continuation<? super NetworkResult<CustomerInfoResponseDto>> continuation);

    @Nullable
    public Object sendPasswordReset(@NonNull ResetPasswordRequestDto request, @NonNull Continuation<? super NetworkResult<Unit>> continuation);

    /**
     * Takes no request; the continuation receives CustomerInfoResponseDto wrapped in
     * NetworkResult.
     */
    @Nullable
    public Object getCustomerInfo(@NonNull Continuation<? super NetworkResult<CustomerInfoResponseDto>> continuation);

    @Nullable
    public Object createSession(@NonNull CreateAccountRequestDto request, @NonNull Continuation<? super NetworkResult<AccountSessionResponseDto>> continuation);

    @Nullable
    public Object verifyCode(@NonNull ValidateCodeRequestDto request, @NonNull Continuation<? super NetworkResult<CustomerInfoResponseDto>> continuation);
}
