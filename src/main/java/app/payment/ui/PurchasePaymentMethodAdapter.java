/*
 * Builds and shows the payment methods offered for a purchase, each row with an image, a price
 * breakdown and a buy button. A load method pairs a fixed list of method models from PurchaseData
 * with the channels the server returned. Models whose method name matches a channel's menu payment
 * are filled in and enabled, one extra entry may be placed on top from the channel list, and the
 * result goes to the base adapter's addAll. Binding reads each model's channel and cashback config
 * to choose which price views appear. A row tap moves the selection and notifies the given
 * callbacks, while the buy button reports the channel without touching the selection.
 */
package app.payment.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.preference.AppPreference;
import app.shop.telco.PaymentChannelView;
import purchase.callbacks.PaymentChannelCallback;
import purchase.callbacks.PurchaseItemCallback;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseAdapter;
import id.co.obrolia.constants.CashbackType;
import id.co.obrolia.constants.PaymentMethod;
import id.co.obrolia.data.remote.response.firebase.configurable.Payment;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.helper.view.CurrencyFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.model.PurchaseData;
import id.co.obrolia.page.shop.purchase.holder.PurchasePaymentMethodViewHolder;
import id.co.obrolia.page.shop.purchase.model.PurchasePaymentMethodModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PurchasePaymentMethodAdapter extends BaseAdapter<PurchasePaymentMethodModel, PurchasePaymentMethodViewHolder> {

    private Context context;
    private PaymentChannelCallback listener;
    private PurchaseItemCallback fragmentListener;
    private PaymentChannelView adapterListener;
    /**
     * Preferences are read once per adapter instance. paymentConfig is a snapshot of the telco
     * payment config taken at construction. buildPaymentMethodsForBank reads this field, while
     * buildPaymentMethods receives its own config as a parameter of the same name, which shadows
     * the field.
     */
    AppPreference appConfig = AppApplication.getAppComponent().getAppPreference();
    Payment paymentConfig = appConfig.loadTelcoPayment();

    /**
     * Each constructor sets only one of adapterListener and fragmentListener. The click handlers
     * null-check every callback before calling it.
     */
    public PurchasePaymentMethodAdapter(Context context, PaymentChannelView listener) {
        this.context = context;
        this.adapterListener = listener;
    }

    public PurchasePaymentMethodAdapter(Context context, PurchaseItemCallback fragmentListener) {
        this.context = context;
        this.fragmentListener = fragmentListener;
    }

    private void onPaymentSelected(View view) {
        // These tags are written in onBindViewHolder only for enabled rows that have a channel,
        // and only those rows get this click listener. The index is the position captured at bind
        // time.
        final int index = (int) view.getTag(R.string.item_2);
        final PurchasePaymentMethodModel item = (PurchasePaymentMethodModel) view.getTag(R.string.item_1);
        this.selectPaymentMethod(index, item);
        // Each non-null callback hears the choice, and only after the selection has been updated.
        if (this.listener != null) {
            this.listener.onPaymentChannelChosen(item.getPaymentChannel());
        }
        if (this.fragmentListener != null) {
            this.fragmentListener.onPaymentChannelChosen(item.getPaymentChannel());
        }
        if (this.adapterListener != null) {
            this.adapterListener.onPaymentChannelClicked(item.getPaymentChannel());
        }
    }

    /**
     * Unlike a row tap, the buy button leaves the selection unchanged and calls the picked and
     * selected callbacks rather than the chosen and clicked ones.
     */
    private void onBuyClicked(View view) {
        final int index = (int) view.getTag(R.string.item_2);
        final PurchasePaymentMethodModel item = (PurchasePaymentMethodModel) view.getTag(R.string.item_1);
        if (this.fragmentListener != null) {
            this.fragmentListener.onPaymentChannelPicked(item.getPaymentChannel());
        }
        if (this.adapterListener !=null ) {
            this.adapterListener.onPaymentChannelSelected(item.getPaymentChannel());
        }
    }

    /**
     * Clears every selected row, marks the given position and rebinds only the old and new rows so
     * their buy options toggle. Example: with four rows and row 1 selected, tapping row 3 clears
     * row 1, marks row 3 and notifies rows 1 and 3. When nothing was selected, old stays 0 and row
     * 0 is rebound as well.
     */
    private void selectPaymentMethod(int position, PurchasePaymentMethodModel item) {
        int old = 0;
        for (int i = 0; i < this.getItemCount(); i++) {
            if (this.getContent(i).isSelected()) {
                this.getContent(i).setSelected(false);
                old = i;
            }
            if (i == position) {
                this.getContent(i).setSelected(true);
            }
        }
        this.notifyItemChanged(old);
        this.notifyItemChanged(position);
    }

    /**
     * Keeps only the given models whose method name matches some channel's menu payment, and
     * attaches that channel, its image and the product to each. Example: models A, B and C with
     * channels for A, B and X give rows A and B; X has no model and C has no channel, so both are
     * dropped. The models passed in are changed in place. If two channels share a menu payment,
     * the later one ends up attached.
     */
    private void buildPaymentMethods(List<PurchasePaymentMethodModel> paymentMethods, ProductItemResponse.ProductItem productItem, List<PaymentMethodResponse.PaymentChannel> channels, Payment paymentConfig) {
        Map<String, PurchasePaymentMethodModel> paymentMethodsMap = new HashMap<>();
        Map<String, PurchasePaymentMethodModel> filteredPaymentMethodsMap = new HashMap<>();
        for (PurchasePaymentMethodModel model : paymentMethods) {
            paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
        }
        for (PaymentMethodResponse.PaymentChannel channel : channels) {
            PurchasePaymentMethodModel model = paymentMethodsMap.get(channel.getMenuPayment());
            if (model != null) {
                model.setPaymentChannel(channel);
                model.setEnable(true);
                model.setImageUrl(channel.getImagePayment());
                model.setProductItem(productItem);
                paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
                filteredPaymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
            }
        }
        // Row order follows HashMap iteration, not the order of paymentMethods or channels.
        List<PurchasePaymentMethodModel> filteredList = new ArrayList<>(filteredPaymentMethodsMap.values());
        // When the config flag is on, the first channel whose method is the OTP variant tested
        // below becomes a new model at the top. The PIN variant also qualifies, but only when the
        // PIN flag is on too. The break ignores any later matching channel.
        if (paymentConfig.getTelkomsel()) {
            for (PaymentMethodResponse.PaymentChannel channel : channels) {
                if (PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_OTP ||
                        (PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_PIN && paymentConfig.getTelkomselPin())) {
                    PurchasePaymentMethodModel model = new PurchasePaymentMethodModel(PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()), R.drawable.image_logo_payment_telkomsel);
                    model.setEnable(true);
                    model.setPaymentChannel(channel);
                    model.setImageUrl(channel.getImagePayment());
                    model.setProductItem(productItem);
                    filteredList.add(0, model);
                    break;
                }
            }
        }
        this.addAll(filteredList);
    }

    /**
     * Uses the same matching as buildPaymentMethods with one more condition: a model is filled and
     * enabled only when the channel's code appears in ticketPaymentChannel. StringUtils.equals
     * treats a null code as equal only to a null entry. An empty ticketPaymentChannel matches
     * nothing, which leaves at most the entry placed on top.
     */
    private void buildTicketPaymentMethods(List<PurchasePaymentMethodModel> paymentMethods,
                                           ProductItemResponse.ProductItem productItem,
                                           List<PaymentMethodResponse.PaymentChannel> channels,
                                           List<String> ticketPaymentChannel,
                                           boolean telkomsel) {
        Map<String, PurchasePaymentMethodModel> paymentMethodsMap = new HashMap<>();
        Map<String, PurchasePaymentMethodModel> filteredPaymentMethodsMap = new HashMap<>();
        for (PurchasePaymentMethodModel model : paymentMethods) {
            paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
        }
        for (PaymentMethodResponse.PaymentChannel channel : channels) {
            PurchasePaymentMethodModel model = paymentMethodsMap.get(channel.getMenuPayment());
            if (model != null) {
                for (String paymentChannel : ticketPaymentChannel) {
                    if (StringUtils.equals(paymentChannel, channel.getPaymentChannelCode())) {
                        model.setPaymentChannel(channel);
                        model.setImageUrl(channel.getImagePayment());
                        model.setProductItem(productItem);
                        model.setEnable(true);
                        paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
                        filteredPaymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
                        break;
                    }
                }

            }
        }
        List<PurchasePaymentMethodModel> filteredList = new ArrayList<>(filteredPaymentMethodsMap.values());
        // Here the PIN variant qualifies without a separate PIN flag; the boolean passed in alone
        // decides whether an entry is placed on top.
        if (telkomsel) {
            for (PaymentMethodResponse.PaymentChannel channel : channels) {
                if (PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_OTP ||
                        PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_PIN) {
                    PurchasePaymentMethodModel model = new PurchasePaymentMethodModel(PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()), R.drawable.image_logo_payment_telkomsel);
                    model.setEnable(true);
                    model.setPaymentChannel(channel);
                    model.setImageUrl(channel.getImagePayment());
                    model.setProductItem(productItem);
                    filteredList.add(0, model);
                    break;
                }
            }
        }
        this.addAll(filteredList);
    }

    /**
     * Unlike the other builders, every model in paymentMethods stays in the list, and a match only
     * attaches a channel and enables the model. In telco-only mode, read from the paymentConfig
     * field, only the model whose method is the plain variant checked below gets a channel. Models
     * without a match keep the state they arrived with, and no product item is attached here.
     */
    private void buildPaymentMethodsForBank(List<PurchasePaymentMethodModel> paymentMethods,
                                            List<PaymentMethodResponse.PaymentChannel> channels,
                                            boolean telkomsel) {
        Map<String, PurchasePaymentMethodModel> paymentMethodsMap = new HashMap<>();
        List<String> defaultsMethods = new ArrayList<>();
        for (PurchasePaymentMethodModel model : paymentMethods) {
            paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
            defaultsMethods.add(model.getPaymentMethod().getPaymentMethodName());
        }
        for (PaymentMethodResponse.PaymentChannel channel : channels) {
            PurchasePaymentMethodModel model = paymentMethodsMap.get(channel.getMenuPayment());
            if (model != null) {
                if (paymentConfig.getTelkomselOnly() && model.getPaymentMethod() == PaymentMethod.TELKOMSEL) {
                    model.setPaymentChannel(channel);
                    model.setEnable(true);
                    model.setImageUrl(channel.getImagePayment());
                    paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
                    defaultsMethods.remove(model.getPaymentMethod().getPaymentMethodName());
                } else if (!paymentConfig.getTelkomselOnly()) {
                    model.setPaymentChannel(channel);
                    model.setEnable(true);
                    model.setImageUrl(channel.getImagePayment());
                    paymentMethodsMap.put(model.getPaymentMethod().getPaymentMethodName(), model);
                    defaultsMethods.remove(model.getPaymentMethod().getPaymentMethodName());
                }
            }
        }
        // The list is built from all models, so its order again follows HashMap iteration.
        List<PurchasePaymentMethodModel> filteredList = new ArrayList<>(paymentMethodsMap.values());
        if (telkomsel) {
            boolean added = false;
            // The first channel whose method is any of the three related variants becomes a new
            // model at the top; added records whether one was found.
            for (PaymentMethodResponse.PaymentChannel channel : channels) {
                if (PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL ||
                        PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_OTP ||
                        PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()) == PaymentMethod.TELKOMSEL_PIN) {
                    PurchasePaymentMethodModel model = new PurchasePaymentMethodModel(PaymentMethod.getEnumPaymentMethod(channel.getMenuPayment()), R.drawable.image_logo_payment_telkomsel);
                    model.setEnable(true);
                    model.setPaymentChannel(channel);
                    model.setImageUrl(channel.getImagePayment());
                    filteredList.add(0, model);
                    added = true;
                    break;
                }
            }
            // no Telkomsel channel available: show a disabled Telkomsel entry
            if (!added) {
                // The model has a null method and is disabled, so binding shows its image resource
                // and the disabled overlay and never reads the method.
                PurchasePaymentMethodModel model = new PurchasePaymentMethodModel(
                        null,
                        R.drawable.image_logo_payment_telkomsel);
                model.setEnable(false);
                filteredList.add(0, model);
            }
        }


        this.addAll(filteredList);
    }

    /**
     * A linear scan; an empty list returns false.
     */
    public boolean hasSelectedMethod() {
        for (PurchasePaymentMethodModel item : this.getContents()) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchasePaymentMethodViewHolder holder, int position) {
        PurchasePaymentMethodModel item = this.getContent(position);
        // A remote image is used only for enabled rows with a non-empty URL. Disabled rows and
        // rows without a URL show the model's bundled resource.
        if (item.isEnable() && StringUtils.isNotEmpty(item.getImageUrl())) {
            ImageLoader.loadUrlAsBitmap(this.context, item.getImageUrl(), holder.paymentImage);
        } else {
            ImageLoader.loadResource(this.context, item.getImageResource(), holder.paymentImage);
        }
        holder.paymentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Only rows that are enabled and have a channel reach the price views. The disabled entry
        // placed on top, and any enabled model without a channel, take the else branch.
        if (item.isEnable() && item.getPaymentChannel() != null) {
            // setPaintFlags replaces every paint flag with strike-through, so the struck amount is
            // the original price shown next to the reduced total.
            holder.amountText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.disabledView.setVisibility(View.GONE);
            if (item.getPaymentChannel().getCashBackConfig() != null) {
                // A DISCOUNT type code shows the discount label, the struck original price and the
                // channel price as the total. A LORVIZO code is handled in the next branch.
                if (item.getPaymentChannel().getCashBackConfig().getTypeCode().equals(CashbackType.DISCOUNT.getType())) {
                    holder.bonusLorviZoLayout.setVisibility(View.GONE);
                    holder.discountText.setVisibility(View.VISIBLE);
                    holder.discountText.setText(String.format(context.getString(R.string.payment_label_discount_text), item.getPaymentChannel().getDiscountAsLong()));
                    holder.amountText.setVisibility(View.VISIBLE);
                    holder.amountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getPaymentChannelPrice()));
                    // The promo flag depends on the product item that the builders attach;
                    // buildPaymentMethodsForBank attaches none.
                    if (item.getProductItem() != null) {
                        if (item.getProductItem().isPromo()) {
                            holder.flagText.setText(this.context.getString(R.string.purchase_label_promo));
                            holder.flagText.setVisibility(View.VISIBLE);
                        } else {
                            holder.flagText.setVisibility(View.GONE);
                        }
                    }
                } else if (item.getPaymentChannel().getCashBackConfig().getTypeCode().equals(CashbackType.LORVIZO.getType())) {
                    // LORVIZO cashback leaves the price unchanged. The total is the original
                    // price, and bonus points are shown instead of a discount.
                    holder.bonusLorviZoLayout.setVisibility(View.VISIBLE);
                    // The bonus amount is turned into a string before it is formatted into the
                    // points label.
                    holder.lorvizoValue.setText(context.getString(R.string.profile_label_value_dgp,String.valueOf(item.getPaymentChannel().getCashBackConfig().getLorviZo())));
                    holder.discountText.setVisibility(View.GONE);
                    holder.amountText.setVisibility(View.GONE);
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.flagText.setVisibility(View.GONE);
                }
            } else {
                // With no cashback config, a positive discount alone switches on the same discount
                // layout as the DISCOUNT type. A zero or negative discount shows only the original
                // price as the total.
                if (item.getPaymentChannel().getDiscountAsDouble() > 0.0) {
                    holder.bonusLorviZoLayout.setVisibility(View.GONE);
                    holder.discountText.setVisibility(View.VISIBLE);
                    holder.discountText.setText(String.format(context.getString(R.string.payment_label_discount_text), item.getPaymentChannel().getDiscountAsLong()));
                    holder.amountText.setVisibility(View.VISIBLE);
                    holder.amountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getPaymentChannelPrice()));
                    if (item.getProductItem() != null) {
                        if (item.getProductItem().isPromo()) {
                            holder.flagText.setText(this.context.getString(R.string.purchase_label_promo));
                            holder.flagText.setVisibility(View.VISIBLE);
                        } else {
                            holder.flagText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.bonusLorviZoLayout.setVisibility(View.GONE);
                    holder.discountText.setVisibility(View.GONE);
                    holder.amountText.setVisibility(View.GONE);
                    holder.totalAmountText.setText(CurrencyFormatter.formatPriceLong(item.getPaymentChannel().getOriginalPriceAsLong()));
                    holder.flagText.setVisibility(View.GONE);
                }
            }
            // itemView and btnBuy both carry the model under item_1 and the bind-time position
            // under item_2. The keys are resource ids, as View.setTag(int, Object) requires, and
            // the position stays current only while the rows are rebound after they move.
            holder.paymentWithText.setText(this.context.getString(R.string.purchase_label_pay_with_credit, item.getPaymentChannel().getDisplayNamePaymentChannel()));
            holder.itemView.setTag(R.string.item_1, item);
            holder.itemView.setTag(R.string.item_2, position);
            holder.itemView.setOnClickListener(view -> PurchasePaymentMethodAdapter.this.onPaymentSelected(view));
            holder.btnBuy.setTag(R.string.item_1, item);
            holder.btnBuy.setTag(R.string.item_2, position);
            holder.btnBuy.setOnClickListener(view -> PurchasePaymentMethodAdapter.this.onBuyClicked(view));
            // The buy area is visible only on the selected row, which is why selectPaymentMethod
            // rebinds both the old and the new row.
            if (item.isSelected()) {
                holder.buyOptionLayout.setVisibility(View.VISIBLE);
            } else {
                holder.buyOptionLayout.setVisibility(View.GONE);
            }
        } else {
            // Rows without an enabled channel get the overlay and no click handling; no tags are set.
            holder.disabledView.setVisibility(View.VISIBLE);
            // Holders are recycled, so clearing the listeners keeps a disabled row from inheriting
            // an enabled row's handlers.
            holder.itemView.setOnClickListener(null);
            holder.btnBuy.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public PurchasePaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchasePaymentMethodViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_purchase_payment_method_new, parent, false));
    }

    /**
     * The primary list takes its top-entry flags from the game voucher payment config.
     */
    public void loadPaymentMethods(ProductItemResponse.ProductItem productItem, List<PaymentMethodResponse.PaymentChannel> channels) {
        buildPaymentMethods(PurchaseData.getPrimaryPaymentMethods(), productItem, channels, appConfig.loadGameVoucherPayment());
    }

    public void loadTicketPaymentMethods(ProductItemResponse.ProductItem productItem, List<PaymentMethodResponse.PaymentChannel> channels, List<String> ticketPaymentChannels) {
        // The ticket variant passes on only the top-entry flag from the game voucher config.
        buildTicketPaymentMethods(PurchaseData.getPrimaryPaymentMethods(), productItem, channels, ticketPaymentChannels, appConfig.loadGameVoucherPayment().getTelkomsel());
    }

    public void loadSecondaryPaymentMethods(ProductItemResponse.ProductItem productItem, List<PaymentMethodResponse.PaymentChannel> channels) {
        // The secondary list takes its top-entry flags from the others payment config.
        buildPaymentMethods(PurchaseData.getSecondaryPaymentMethods(), productItem, channels, appConfig.loadOthersPayment());
    }

    public void loadSecondaryTicketPaymentMethods(ProductItemResponse.ProductItem productItem, List<PaymentMethodResponse.PaymentChannel> channels, List<String> ticketPaymentChannels) {
        // The secondary ticket variant passes on only the top-entry flag from the others payment
        // config.
        buildTicketPaymentMethods(PurchaseData.getSecondaryPaymentMethods(), productItem, channels, ticketPaymentChannels, appConfig.loadOthersPayment().getTelkomsel());
    }

    public void loadPurchasePayments(List<PaymentMethodResponse.PaymentChannel> channels) {
        // The tertiary list takes its top-entry flag from a fresh load of the telco config. The
        // telco-only filter inside still uses the snapshot taken at construction.
        buildPaymentMethodsForBank(PurchaseData.getTertiaryPaymentMethods(), channels, appConfig.loadTelcoPayment().getTelkomsel());
    }
}
