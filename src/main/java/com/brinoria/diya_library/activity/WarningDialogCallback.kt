/*
 * Handles the Retrofit reply carrying a DiyaLibCodResponse for the order screen. Every outcome
 * first closes the shared loading dialog if it was set up and is showing. On a 200 reply whose
 * status is "success", it updates cart and wishlist state in other screens through callbacks held
 * in DiyaLibFunctionHolder. It then lowers the cart count, opens DiyaLibPaymentCod with the
 * reply's redirect URL and closes the order screen. Any other status is passed to
 * warningOutOfStock, and a failed call shows a toast.
 */
package com.brinoria.diya_library.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.brinoria.diya_library.model.DiyaLibCodResponse
import com.brinoria.diya_library.objects.DiyaLibCountValues
import com.brinoria.diya_library.objects.DiyaLibFunctionHolder
import com.brinoria.diya_library.objects.DiyaLibPlaceOnOrderValues
import com.brinoria.diya_library.support.RESPONSE_MSG
import com.brinoria.diya_library.support.isloadingInit
import com.brinoria.diya_library.support.loadingDialog
import com.brinoria.diya_library.support.DiyaLibUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class WarningDialogCallback(private val placeOrder: DiyaLibPlaceOrder, private val v: View) : Callback<DiyaLibCodResponse?> {
    override fun onResponse(
        call: Call<DiyaLibCodResponse?>,
        response: Response<DiyaLibCodResponse?>
    ) {
        if (isloadingInit(placeOrder) && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        val resource = response.body()
        Log.e("test", "---retrofit output : $resource")
        if (response.code() == 200 && response.isSuccessful) {
            val data = response.body()!!
            // The status is lowercased before comparing, so "SUCCESS" or "Success" also counts as
            // success.
            if ((data.statuscod.lowercase() == "success")) {
                // Mark every ordered product as removed from the cart in the registered screens
                for (i in DiyaLibPlaceOnOrderValues.productIdList.indices) {
                    // Each callback is nullable and is skipped when no screen has registered it,
                    // so the loop works whichever screens are open.
                    DiyaLibFunctionHolder.functionChageCartListFromCart?.invoke(
                        DiyaLibPlaceOnOrderValues.productIdList[i], "0", "", "1"
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCart?.invoke(
                        DiyaLibPlaceOnOrderValues.productIdList[i],
                        "0", "", "1", ""
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategory?.invoke(
                        DiyaLibPlaceOnOrderValues.productIdList[i],
                        "0", "", "1", ""
                    )
                    DiyaLibFunctionHolder.functionChageCartWishListFromCartCategorysearch?.invoke(
                        DiyaLibPlaceOnOrderValues.productIdList[i],
                        "0", "", "1", ""
                    )
                    DiyaLibFunctionHolder.functionGetProductFullView?.invoke(
                        DiyaLibPlaceOnOrderValues.productIdList[i], "0", "1", ""
                    )
                }
                // Subtracts one per ordered product, e.g. a cart count of 5 with 2 product ids
                // gives 3.
                DiyaLibCountValues.cartCount =
                    DiyaLibCountValues.cartCount - DiyaLibPlaceOnOrderValues.productIdList.size
                DiyaLibFunctionHolder.functionOnresumeCartList?.invoke()
                val intent = Intent(
                    v.context,
                    DiyaLibPaymentCod::class.java
                )
                intent.putExtra("url", response.body()!!.redirectUrl)
                placeOrder.startActivity(intent)
                // The order screen finishes after starting the next screen, so back navigation
                // does not return to it.
                placeOrder.finish()
            } else {
                val data1 = response.body()!!
                // Passes the out-of-stock ids, the lowercased status and the redirect URL so the
                // screen can warn the user.
                placeOrder.warningOutOfStock(
                    data1.outOfstockid,
                    response.body()!!.statuscod.lowercase(),
                    response.body()!!.redirectUrl
                )
            }
        }
    }

    override fun onFailure(call: Call<DiyaLibCodResponse?>, t: Throwable) {
        Log.e("test", "---retrofit error : " + t.message)
        // On failure the call is cancelled, the loading dialog is closed if shown, then the
        // standard RESPONSE_MSG toast appears.
        call.cancel()
        if (isloadingInit(placeOrder) && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        DiyaLibUtils.showToastMessage(placeOrder, RESPONSE_MSG)
    }
}
