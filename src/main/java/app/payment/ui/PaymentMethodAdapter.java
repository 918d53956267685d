/*
 * Shows the payment methods for a purchase as a list. A row is enabled only when the server
 * offered a matching channel, and tapping a row selects it and reveals its buy option.
 * setPaymentChannels matches incoming channels against the primary payment method models, enables
 * the ones that match, and puts one carrier channel at the top. onBindViewHolder stores each row's
 * model and position as view tags, and the click handlers read these back to update the selection
 * and pass the chosen channel to whichever callbacks are set. Selection lives in the models'
 * selected flags, so binding and hasSelectedPaymentMethod read the same state.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.shop.telco.PaymentChannelView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.constants.CashbackType;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.firebase.configurable.Payment;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.model.PurchaseData;
import id.co.obrolia.page.shop.purchase.holder.PurchasePaymentMethodViewHolder;
import id.co.obrolia.page.shop.purchase.model.PurchasePaymentMethodModel;

import app.preference.AppPreference;
import purchase.callbacks.PaymentChannelCallback;
import purchase.callbacks.PurchaseItemV2Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PaymentMethodAdapter extends BaseAdapter<PurchasePaymentMethodModel, PurchasePaymentMethodViewHolder> {
    /**
     * Used only during binding, to load images and look up strings.
     */
    private Context context;
    private PurchaseItemV2Callback listener;
    private PaymentChannelCallback listener2;
    /**
     * Read from the app component once, when the adapter is created; payment on the next lines is
     * loaded from it at the same time.
     */
    AppPreference preferences = AppApplication.getAppComponent().getAppPreference();
    private PaymentChannelView fragmentListener;
    Payment payment = preferences.loadTelcoPayment();

    public PaymentMethodAdapter(Context context, PurchaseItemV2Callback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reads the tags set in onBindViewHolder: item_2 holds the position and item_1 the model, so
     * swapping them in either place breaks these casts. The selection is updated first so the rows
     * redraw, and then the row's channel goes to each callback that is not null. More than one
     * callback can fire for a single tap.
     */
    private void onPaymentClicked(View view) {
        int position = (int) view.getTag(R.string.item_2);
        PurchasePaymentMethodModel selectedPaymentMethod = (PurchasePaymentMethodModel) view.getTag(R.string.item_1);

        selectPaymentMethod(position, selectedPaymentMethod);

        if (listener2 != null) {
            listener2.onPaymentChannelChosen(selectedPaymentMethod.getPaymentChannel());
        }
        if (listener != null) {
            listener.onPaymentChannelChosen(selectedPaymentMethod.getPaymentChannel());
        }
        if (fragmentListener != null){
            fragmentListener.onPaymentChannelClicked(selectedPaymentMethod.getPaymentChannel());
        }

    }

    /**
     * Fired by the row's buy button. It hands the channel to the picked and selected callbacks
     * without changing which row is selected.
     */
    private void onBuyClicked(View view) {
        int position = (int) view.getTag(R.string.item_2);
        PurchasePaymentMethodModel selectedPaymentMethod = (PurchasePaymentMethodModel) view.getTag(R.string.item_1);
        if (listener != null) {
            listener.onPaymentChannelPicked(selectedPaymentMethod.getPaymentChannel());
        }
        if (fragmentListener != null){
            fragmentListener.onPaymentChannelSelected(selectedPaymentMethod.getPaymentChannel());
        }
    }

    /**
     * Clears every selected flag and sets the one at position in a single pass, then redraws only
     * the old and new rows. uncheckedItem keeps the last index found selected, and stays 0 if none
     * was. For example, when the selection moves from nothing to row 3, rows 0 and 3 are
     * refreshed. Within each index the flag is cleared before it is set, so tapping the row that
     * is already selected leaves it selected.
     */
    private void selectPaymentMethod(int position, PurchasePaymentMethodModel selectedPaymentMethod) {
        int index = 0;
        int uncheckedItem = 0;
        while (index < getItemCount()) {
            if (getContent(index).isSelected()) {
                getContent(index).setSelected(false);
                uncheckedItem = index;
            }
            if (index == position) {
                getContent(index).setSelected(true);
            }

            index++;
        }

        notifyItemChanged(uncheckedItem);
        notifyItemChanged(position);
    }

    /**
     * True when any row's model is flagged selected; an empty list gives false.
     */
    public boolean hasSelectedPaymentMethod() {
        for (PurchasePaymentMethodModel paymentmethodContent : getContents()) {
            if (paymentmethodContent.isSelected())
                return true;
        }

        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasePaymentMethodViewHolder holder, int position) {
        PurchasePaymentMethodModel paymentMethodContent = getContent(position);

        // The remote image is used only for enabled rows with a non-empty URL. Disabled rows, and
        // rows with no URL, fall back to the model's drawable resource, so a disabled method
        // always shows its built-in logo.
        if (paymentMethodContent.isEnable() && StringUtils.isNotEmpty(paymentMethodContent.getImageUrl())) {
            ImageLoader.loadUrlAsBitmap(context, paymentMethodContent.getImageUrl(), holder.paymentImage);
        } else {
            ImageLoader.loadResource(context, paymentMethodContent.getImageResource(), holder.paymentImage);
        }
        holder.paymentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A row is usable only when it is enabled and has a channel attached; otherwise the else
        // branch shows the disabled overlay.
        if (paymentMethodContent.isEnable() && paymentMethodContent.getPaymentChannel() != null) {
            holder.disabledView.setVisibility(View.GONE);

            // A cashback config switches the price area. DISCOUNT shows the discount, the original
            // price and the channel price as the total. The LORVIZO type shows the bonus value and
            // the original price as the total. Any other type leaves the price views as they were.
            if (paymentMethodContent.getPaymentChannel().getCashBackConfig() != null) {
                if (paymentMethodContent.getPaymentChannel().getCashBackConfig().getTypeCode().equals(CashbackType.DISCOUNT.getType())) {
                    holder.bonusLorviZoLayout.setVisibility(View.GONE);
                    holder.discountText.setVisibility(View.VISIBLE);
                    holder.discountText.setText(String.format(context.getString(R.string.payment_label_discount_text), paymentMethodContent.getPaymentChannel().getDiscountAsLong()));
                    holder.amountText.setVisibility(View.VISIBLE);
                    holder.amountText.setText(CurrencyFormatter.formatPriceLong(paymentMethodContent.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(paymentMethodContent.getPaymentChannel().getPaymentChannelPrice()));

                    // The promo flag is set only here, from the attached product item; when there
                    // is no product item, the flag view is left as it is.
                    if (paymentMethodContent.getProductItem() != null) {
                        if (paymentMethodContent.getProductItem().isPromo()) {
                            holder.flagText.setText(context.getString(R.string.purchase_label_promo));
                            holder.flagText.setVisibility(View.VISIBLE);
                        } else {
                            holder.flagText.setVisibility(View.GONE);
                        }
                    }
                } else if (paymentMethodContent.getPaymentChannel().getCashBackConfig().getTypeCode().equals(CashbackType.LORVIZO.getType())) {
                    holder.bonusLorviZoLayout.setVisibility(View.VISIBLE);
                    holder.lorvizoValue.setText(context.getString(R.string.profile_label_value_dgp, String.valueOf(paymentMethodContent.getPaymentChannel().getCashBackConfig().getLorviZo())));
                    holder.discountText.setVisibility(View.GONE);
                    holder.amountText.setVisibility(View.GONE);
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(paymentMethodContent.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.flagText.setVisibility(View.GONE);
                }
            } else {
                // With no cashback config, every price extra is hidden and the total is the
                // channel's original price.
                holder.bonusLorviZoLayout.setVisibility(View.GONE);
                holder.discountText.setVisibility(View.GONE);
                holder.amountText.setVisibility(View.GONE);
                holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(paymentMethodContent.getPaymentChannel().getOriginalPriceAsLong()));
                holder.flagText.setVisibility(View.GONE);
            }

            holder.paymentWithText.setText(context.getString(R.string.purchase_label_pay_with_credit, paymentMethodContent.getPaymentChannel().getDisplayNamePaymentChannel()));

            // Tags go on both the row and the buy button because the shared click handlers receive
            // only the clicked view. The position is captured at bind time, so it stays correct
            // only as long as rows are rebound after items move.
            holder.itemView.setTag(R.string.item_1, paymentMethodContent);
            holder.itemView.setTag(R.string.item_2, position);
            holder.itemView.setOnClickListener(v -> onPaymentClicked(v));

            holder.btnBuy.setTag(R.string.item_1, paymentMethodContent);
            holder.btnBuy.setTag(R.string.item_2, position);
            holder.btnBuy.setOnClickListener(v -> onBuyClicked(v));

            // The buy option area shows only on the selected row; the notifyItemChanged calls in
            // selectPaymentMethod make it appear and disappear.
            if (paymentMethodContent.isSelected()) {
                holder.buyOptionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.buyOptionLayout.setVisibility(View.GONE);
            }
        } else {
            // Listeners are removed because holders are reused. Without this, a recycled row that
            // is now disabled would still fire the handlers it got when it last showed an enabled
            // method.
            holder.disabledView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.btnBuy.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public PurchasePaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new PurchasePaymentMethodViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_purchase_payment_method_new, parent, false));
    }

    /**
     * Rebuilds the rows from a server channel list. Each primary method model is keyed by its
     * method name. A channel whose menu payment matches a key enables that model and gives it the
     * channel and its image URL. A later channel with the same name overwrites the earlier one on
     * the same model. Models with no matching channel are left out of the list.
     */
    public void setPaymentChannels(List<PaymentMethodResponse.PaymentChannel> channels) {

        Map<String, PurchasePaymentMethodModel> models = new HashMap<>();
        Map<String, PurchasePaymentMethodModel> enabledModels = new HashMap<>();
        for (PurchasePaymentMethodModel model : PurchaseData.getPrimaryPaymentMethods()) {
            models.put(model.getPaymentMethod().getPaymentMethodName(), model);
        }

        PurchasePaymentMethodModel model = null;
        for (PaymentMethodResponse.PaymentChannel paymentChannel : channels) {
            model = models.get(paymentChannel.getMenuPayment());
            if (model != null) {
                model.setPaymentChannel(paymentChannel);
                model.setEnable(true);
                model.setImageUrl(paymentChannel.getImagePayment());
                models.put(model.getPaymentMethod().getPaymentMethodName(), model);
                enabledModels.put(model.getPaymentMethod().getPaymentMethodName(), model);
            }
        }

        // Values come from a HashMap, so the enabled rows are in no defined order, not in channel
        // order.
        List<PurchasePaymentMethodModel> modelList = new ArrayList<>(enabledModels.values());

        // Only the first Telkomsel channel is placed at the top of the list
        PurchasePaymentMethodModel telkomselModel;
        // getEnumPaymentMethod can run up to three times per channel. The model built below is
        // new: it is enabled without any match against the primary methods, and it uses the fixed
        // carrier logo as its fallback image. If no channel maps to one of the tested values,
        // nothing is inserted.
        for (PaymentMethodResponse.PaymentChannel paymentChannel : channels) {
            if (PaymentMethod.getEnumPaymentMethod(paymentChannel.getMenuPayment()) == PaymentMethod.TELKOMSEL
            || PaymentMethod.getEnumPaymentMethod(paymentChannel.getMenuPayment()) == PaymentMethod.TELKOMSEL_OTP
            || PaymentMethod.getEnumPaymentMethod(paymentChannel.getMenuPayment()) == PaymentMethod.TELKOMSEL_PIN) {
                telkomselModel = new PurchasePaymentMethodModel(
                        PaymentMethod.getEnumPaymentMethod(paymentChannel.getMenuPayment()),
                        R.drawable.image_logo_payment_telkomsel);
                telkomselModel.setEnable(true);
                telkomselModel.setPaymentChannel(paymentChannel);
                telkomselModel.setImageUrl(paymentChannel.getImagePayment());
                modelList.add(0, telkomselModel);
                break;
            }
        }
        // A channel list with no matches gives an empty list here.
        addAll(modelList);

    }

}
