package app.customer3

import x9.i_2
import x9.q0_2
import x9.t_2

/**
 * Each stored field gets an explicit column name through i_2, so renaming a Kotlin property leaves
 * the stored name unchanged. Only guid carries q0_2 as well, which makes it the field that singles
 * out one customer record. All fields are non-null, so every value has to be present when the
 * entity is built.
 */
@t_2
data class CustomerEntity(
    @q0_2
    @i_2(name = "guid")
    val guid: String,

    @i_2(name = "email")
    val email: String,
    @i_2(name = "firstName")
    val firstName: String,
    @i_2(name = "lastName")
    val lastName: String,
    @i_2(name = "postalCode")
    val postalCode: String,
    @i_2(name = "phone")
    val phone: String,
    @i_2(name = "profilePictureUrl")
    val profilePictureUrl: String,
    @i_2(name = "isAdmin")
    val isAdmin: Boolean,
    @i_2(name = "isValidated")
    val isValidated: Boolean,
    @i_2(name = "username")
    val username: String,

    @i_2(name = "paymentSource")
    val paymentSource: String,
    @i_2(name = "yards")
    val yards: Int,
    @i_2(name = "creditCardProcessorType")
    val creditCardProcessorType: Int,
    @i_2(name = "creditCardProcessorMetadata")
    val creditCardProcessorMetadata: String,
    @i_2(name = "tokenBankId")
    val tokenBankId: Int,
    @i_2(name = "requiresAddress")
    val requiresAddress: Boolean
)
