package id.co.obrolia.presentation.utils.view.tournament_join_member_field;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.binding.TournamentJoinMemberFieldBinding;
import app.tournament.presenter.TournamentPresenterImpl;
import app.tournament.presenter.TournamentView;
import id.co.obrolia.AppApplication;
import id.co.obrolia.domain.model.entity.region.DistrictData;
import id.co.obrolia.helper.view.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One participant's form on the tournament join screen (captain, member, substitution or coach):
 * nickname, email, phone, district, ID card image and the app username, which is checked against
 * the tournament to get the participant's credential. Paid-per-member tournaments also show the
 * member's payment state with pay-now / pay-for-player buttons. Edits are reported through the
 * listeners; the username check and the districts go through TournamentPresenterImpl.
 */
public class RalmeToMemberFieldView extends ConstraintLayout implements TournamentView {
    @Inject
    public TournamentPresenterImpl presenter;

    private final TournamentJoinMemberFieldBinding binding;
    private String role;
    private String slug;
    private boolean useDistrict;
    private boolean useIdCard;
    private String username;
    private String credential;
    private String districtId;
    private DistrictData district;
    private File idCard;
    private String paymentStatus;
    private boolean paid;
    private boolean paidEach;
    private String memberId;
    private boolean currentUser;
    private boolean fullSlot;
    private List<DistrictData> districts = new ArrayList<>();

    private Function1<String, Unit> onNicknameChangeListener;
    private Function1<String, Unit> onEmailChangeListener;
    private Function1<String, Unit> onPhoneNumberChangeListener;
    private Function1<DistrictData, Unit> onDistrictSelectedListener;
    private Function2<String, String, Unit> onDGUsernameChangeListener;
    private Function1<String, Unit> onClickPayForPlayer;
    private Function0<Unit> onClickPayNow;
    private Function0<Unit> onIdCardClick;

    public RalmeToMemberFieldView(@NonNull Context context) {
        this(context, null);
    }

    public RalmeToMemberFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = TournamentJoinMemberFieldBinding.inflate(LayoutInflater.from(context), this, true);
        AppApplication.getAppComponent().inject(this);

        watch(binding.editMemberName, text -> { if (onNicknameChangeListener != null) onNicknameChangeListener.invoke(text); });
        watch(binding.editMemberEmail, text -> { if (onEmailChangeListener != null) onEmailChangeListener.invoke(text); });
        watch(binding.editMemberPhone, text -> { if (onPhoneNumberChangeListener != null) onPhoneNumberChangeListener.invoke(text); });
        // A changed username needs a new check: the old credential no longer belongs to it.
        watch(binding.editMemberDgUsername, text -> {
            if (!text.equals(username)) {
                username = text;
                credential = null;
                binding.inputMemberDgUsername.setError(null);
            }
        });
        binding.buttonMemberDgUsernameCheck.setOnClickListener(v ->
                presenter.checkUsername(text(binding.editMemberDgUsername), slug == null ? "" : slug, TournamentJoinMemberType.COACH.getType().equals(role)));
        binding.editMemberDistrict.setOnItemClickListener((parent, view, position, id) -> {
            Object name = parent.getItemAtPosition(position);
            for (DistrictData d : districts) {
                if (name != null && name.equals(d.getName())) { setDistrict(d); break; }
            }
            if (onDistrictSelectedListener != null) onDistrictSelectedListener.invoke(district);
        });
        View.OnClickListener idCardClick = v -> { if (onIdCardClick != null) onIdCardClick.invoke(); };
        binding.imageMemberId.setOnClickListener(idCardClick);
        binding.iconMemberIdAdd.setOnClickListener(idCardClick);
        binding.buttonPayNow.setOnClickListener(v -> { if (onClickPayNow != null) onClickPayNow.invoke(); });
        binding.buttonPayForPlayer.setOnClickListener(v -> { if (onClickPayForPlayer != null && memberId != null) onClickPayForPlayer.invoke(memberId); });
        updatePayment();
    }

    private interface TextListener { void onText(String text); }

    private static void watch(EditText edit, TextListener listener) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { listener.onText(s.toString()); }
        });
    }

    private static String text(EditText edit) {
        return edit.getText() == null ? "" : edit.getText().toString();
    }

    /** Attaches the presenter while the screen lives and releases it when the screen is destroyed. */
    public void bindLifecycle(Lifecycle lifecycle) {
        presenter.attachView(this);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                presenter.detachView();
            }
        });
        if (useDistrict) presenter.fetchDistricts();
    }

    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; binding.textRole.setText(role); }

    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }

    public void setOrderNumber(int orderNumber) { binding.textOrder.setText(String.valueOf(orderNumber)); }

    public String getNickname() { return text(binding.editMemberName); }
    public void setNickname(String nickname) { binding.editMemberName.setText(nickname); }

    public String getEmail() { return text(binding.editMemberEmail); }
    public void setEmail(String email) { binding.editMemberEmail.setText(email); binding.textMemberEmail.setText(email); }

    public String getPhoneNumber() { return text(binding.editMemberPhone); }
    public void setPhoneNumber(String phoneNumber) { binding.editMemberPhone.setText(phoneNumber); }

    public boolean getUseDistrict() { return useDistrict; }
    public void setUseDistrict(boolean useDistrict) {
        boolean fetch = useDistrict && !this.useDistrict && presenter.getView() != null;
        this.useDistrict = useDistrict;
        binding.inputMemberDistrict.setVisibility(useDistrict ? VISIBLE : GONE);
        binding.editMemberDistrict.setVisibility(useDistrict ? VISIBLE : GONE);
        if (fetch) presenter.fetchDistricts();
    }

    public void setDistrictId(String districtId) { this.districtId = districtId; }

    public void setDistrict(DistrictData district) {
        this.district = district;
        if (district != null) districtId = district.getId();
        binding.editMemberDistrict.setText(district == null ? "" : district.getName(), false);
    }

    public boolean getUseIdCard() { return useIdCard; }
    public void setUseIdCard(boolean useIdCard) {
        this.useIdCard = useIdCard;
        binding.groupMemberId.setVisibility(useIdCard ? VISIBLE : GONE);
        binding.groupMemberIdAdd.setVisibility(useIdCard && idCard == null ? VISIBLE : GONE);
    }

    public void setIdCard(File idCard) {
        this.idCard = idCard;
        binding.groupMemberIdAdd.setVisibility(useIdCard && idCard == null ? VISIBLE : GONE);
        if (idCard != null) ImageLoader.loadFile(getContext(), idCard, binding.imageMemberId);
        else binding.imageMemberId.setImageDrawable(null);
    }

    public String getUsername() { return username; }
    public void setUsername(String username) {
        binding.editMemberDgUsername.setText(username);
        this.username = username;
    }

    public String getCredential() { return credential; }
    public void setCredential(String credential) { this.credential = credential; }

    public void setPaymentStatus(String paymentStatus) { this.paymentStatus = paymentStatus; updatePayment(); }
    public void setPaid(boolean paid) { this.paid = paid; updatePayment(); }
    public void setPaidEach(boolean paidEach) { this.paidEach = paidEach; updatePayment(); }
    public void setMemberId(String memberId) { this.memberId = memberId; updatePayment(); }
    public void setCurrentUser(boolean currentUser) { this.currentUser = currentUser; updatePayment(); }
    public void setFullSlot(boolean fullSlot) { this.fullSlot = fullSlot; updatePayment(); }

    /** Locks or unlocks the member's inputs (a registered member who already has a member id is locked). */
    public void setEnable(boolean enable) {
        binding.editMemberName.setEnabled(enable);
        binding.editMemberEmail.setEnabled(enable);
        binding.editMemberPhone.setEnabled(enable);
        binding.editMemberDistrict.setEnabled(enable);
        binding.editMemberDgUsername.setEnabled(enable);
        binding.buttonMemberDgUsernameCheck.setEnabled(enable);
        binding.imageMemberId.setEnabled(enable);
        binding.iconMemberIdAdd.setEnabled(enable);
    }

    /**
     * Payment row, only for paid-per-member tournaments and registered members: a paid member shows
     * the paid card; an unpaid one shows the waiting card with pay-now for the user's own row and
     * pay-for-player for the others, or the full card when no slot is left.
     */
    private void updatePayment() {
        boolean show = paid && paidEach && memberId != null;
        boolean isPaid = paymentStatus != null && TournamentJoinMemberPaymentStatusType.Companion.parse(paymentStatus) == TournamentJoinMemberPaymentStatusType.PAID;
        binding.containerMemberPaidAlready.setVisibility(show && isPaid ? VISIBLE : GONE);
        binding.containerMemberPaidWaiting.setVisibility(show && !isPaid && !fullSlot ? VISIBLE : GONE);
        binding.containerPaymentFull.setVisibility(show && !isPaid && fullSlot ? VISIBLE : GONE);
        binding.buttonPayNow.setVisibility(show && !isPaid && !fullSlot && currentUser ? VISIBLE : GONE);
        binding.buttonPayForPlayer.setVisibility(show && !isPaid && !fullSlot && !currentUser ? VISIBLE : GONE);
    }

    public Function1<String, Unit> getOnNicknameChangeListener() { return onNicknameChangeListener; }
    public void setOnNicknameChangeListener(Function1<String, Unit> listener) { onNicknameChangeListener = listener; }

    public Function1<String, Unit> getOnEmailChangeListener() { return onEmailChangeListener; }
    public void setOnEmailChangeListener(Function1<String, Unit> listener) { onEmailChangeListener = listener; }

    public Function1<String, Unit> getOnPhoneNumberChangeListener() { return onPhoneNumberChangeListener; }
    public void setOnPhoneNumberChangeListener(Function1<String, Unit> listener) { onPhoneNumberChangeListener = listener; }

    public Function1<DistrictData, Unit> getOnDistrictSelectedListener() { return onDistrictSelectedListener; }
    public void setOnDistrictSelectedListener(Function1<DistrictData, Unit> listener) { onDistrictSelectedListener = listener; }

    public Function2<String, String, Unit> getOnDGUsernameChangeListener() { return onDGUsernameChangeListener; }
    public void setOnDGUsernameChangeListener(Function2<String, String, Unit> listener) { onDGUsernameChangeListener = listener; }

    public void setOnClickPayForPlayer(Function1<String, Unit> listener) { onClickPayForPlayer = listener; }
    public void setOnClickPayNow(Function0<Unit> listener) { onClickPayNow = listener; }
    public void setOnIdCardClick(Function0<Unit> listener) { onIdCardClick = listener; }

    // TournamentView: districts
    @Override
    public void showDistricts(@NonNull List<DistrictData> districts) {
        this.districts = new ArrayList<>(districts);
        List<String> names = new ArrayList<>();
        for (DistrictData d : districts) {
            names.add(d.getName());
            if (district == null && d.getId().equals(districtId)) setDistrict(d);
        }
        binding.editMemberDistrict.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override public void showNoDistricts() { showDistricts(new ArrayList<>()); }
    @Override public void showDistrictsFailure() { binding.inputMemberDistrict.setError(getContext().getString(id.co.obrolia.R.string.error_something_retry)); }
    @Override public void showDistrictFetchError(@NonNull String message) { binding.inputMemberDistrict.setError(message); }

    // TournamentView: username check; the credential it returns goes to the listener with the username.
    @Override
    public void showUsernameValid(@NonNull String credential) {
        this.credential = credential;
        binding.inputMemberDgUsername.setError(null);
        if (onDGUsernameChangeListener != null) onDGUsernameChangeListener.invoke(username, credential);
    }

    @Override public void showUsernameEmpty() { usernameError(getContext().getString(id.co.obrolia.R.string.error_something_retry)); }
    @Override public void showUsernameError(@NonNull String message) { usernameError(message); }
    @Override public void showUsernameCheckError() { usernameError(getContext().getString(id.co.obrolia.R.string.error_something_retry)); }
    @Override public void showEmptyUsername() { usernameError(getContext().getString(id.co.obrolia.R.string.error_something_retry)); }

    private void usernameError(String message) {
        credential = null;
        binding.inputMemberDgUsername.setError(message);
        if (onDGUsernameChangeListener != null) onDGUsernameChangeListener.invoke(username, null);
    }

    // TournamentView: the email and payment-email checks are not started by this field.
    @Override public void showJoinSuccess() { }
    @Override public void showJoinFailure() { }
    @Override public void showJoinError(@NonNull String message) { }
    @Override public void showEmptyEmail() { }
    @Override public void showEmptyName() { }
    @Override public void showEmptyPaymentEmail() { }
    @Override public void showEmptyPaymentSlug() { }
    @Override public void showPaymentSuccess() { }
    @Override public void showPaymentFailure() { }
    @Override public void showPaymentMessage(@NonNull String message) { }
}
