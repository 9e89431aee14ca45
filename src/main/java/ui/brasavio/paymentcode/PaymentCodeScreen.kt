/*
 * Adapts PaymentCodeViewState to the shared EnterCodeScreen, taking the payment-code title,
 * subtitle and scan-button text from string resources and passing the input and scan callbacks
 * straight through.
 */
package ui.brasavio.paymentcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import enter.code.EnterCodeScreen
import enter.code.state.PaymentCodeViewState
import auth.enterCode.EnterCodeViewState
import com.evsara.admin.R as ResourceIds

/**
 * Design-time preview of the loading state with empty callbacks.
 */
@Preview
@Composable
fun PaymentCodePreview() {
    PaymentCodeScreen(
        viewState = PaymentCodeViewState(isLoading = true, isMasked = false, isSubmitting = false),
        onCodeValueChange = {},
        onScanClick = {}
    )
}

@Composable
fun PaymentCodeScreen(
    viewState: PaymentCodeViewState,
    onCodeValueChange: (String) -> Unit,
    onScanClick: () -> Unit,
) {
    // Only code and isLoading are carried into EnterCodeViewState; isMasked and isSubmitting do
    // not reach this screen.
    EnterCodeScreen(
        viewState = EnterCodeViewState(code = viewState.code, isLoading = viewState.isLoading),
        title = stringResource(ResourceIds.string.payment_code_title),
        subtitle = stringResource(ResourceIds.string.payment_code_subtitle),
        scanText = stringResource(ResourceIds.string.payment_code_scan_button),
        onCodeValueChange = onCodeValueChange,
        onScanClick = onScanClick,
    )
}
