/*
 * Builds the account profile screen from two state flows of UserInfoViewModel: a user state that
 * is either Loading, which shows placeholders, or Loaded, which carries the user, avatar, address
 * and bank, and a nullable link-dialog state. Taps on mail, phone, password, delete and the
 * no-card dialog go to the caller's callbacks, so the caller owns navigation. Taps on birth date,
 * address and bank, the picked picture and dialog dismissals go to view-model methods instead.
 * Every resume asks the model to re-check the carpool link, which can make the external-link
 * dialog appear; confirming it opens the link's web URL through openLink.
 */
package fr.selberex.android.screen.account.userInfo

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import fr.selberex.android.R
import fr.selberex.android.screen.account.userInfo.UserInfoViewModel.UserViewState
import fr.selberex.android.ui.ActionButton as FilledButton
import fr.selberex.android.ui.StyleKind
import fr.selberex.android.ui.header.SelberexHeaderBar

import app.text.format.accessibilityLabel as accessibility
import fr.selberex.android.extension.isTrue
import app.text.format.toDp
import app.garnetia.PulsingBox as LoadingPlaceholder
import app.garnetia.OnLifecycleEvent
import fr.selberex.android.extension.format
import dialog.InfoDialog
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.renderText as TisseoText

/**
 * The model defaults to a Hilt-provided instance, so callers normally pass only the six callbacks;
 * any of them may be a no-op, since the screen only forwards taps to them.
 */
@Composable
fun UserInfoScreen(
    model: UserInfoViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onDeleteAccount: () -> Unit,
    onChangeMail: () -> Unit,
    onChangePhone: () -> Unit,
    onChangePassword: () -> Unit,
    onCards: () -> Unit,
) {
    // Captured once per composition and reused both to start the browser intent in openLink and to
    // decode the avatar bitmap further down.
    val context = LocalContext.current
    // Both flows are observed as Compose state, so any new emission recomposes the screen;
    // userViewState drives every Loading/Loaded switch below.
    val userViewState by model.userViewState.collectAsState()
    // A null value means no link dialog; any non-null value is rendered as the dialog until the
    // model clears it.
    val linkViewState by model.carpoolLinkViewState.collectAsState()

    // The picker result is forwarded unchanged to onPictureSelected; with the PickVisualMedia
    // contract it is a Uri, or null when the user backs out without choosing.
    val pickUpPictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = model::onPictureSelected
    )

    // Only ON_RESUME does anything; every other lifecycle event falls to the else branch and is
    // ignored.
    val onLifecycleEvent = { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            // Resume also fires when the user comes back from the page opened by openLink, so the
            // link state is re-evaluated after each external visit.
            Lifecycle.Event.ON_RESUME -> model.checkCarpoolLinkState()
            else -> Unit
        }
    }
    OnLifecycleEvent(onLifecycleEvent)

    // The dialog text and button come from the state itself; confirming only opens the link and
    // does not clear the state, so the dialog stays until onDialogDismiss lets the model remove
    // it.
    linkViewState?.let {
        InfoDialog(
            message = it.message,
            buttonText = it.buttonText,
            onConfirm = { openLink(context, it) },
            onDismiss = model::onDialogDismiss,
            icon = R.drawable.ic_external_link,
        )
    }

    (userViewState as? UserViewState.Loaded)?.showNoCardDialog?.takeIf { it.isTrue() }?.let {
        // Shown only when the state is Loaded and isTrue holds for showNoCardDialog; in the
        // Loading state nothing is shown. Confirming hands control to onCards, while dismissal
        // goes back to the model through hideNoCardDialog.
        InfoDialog(
            message = stringResource(R.string.profile_need_link),
            buttonText = R.string.profile_link,
            onConfirm = onCards,
            onDismiss = model::hideNoCardDialog,
        )
    }

    // The bottom padding is applied before verticalScroll, so the 20-unit gap stays fixed outside
    // the scrolling content while the background still covers it.
    Column(
        modifier = Modifier
            .background(AppColors.background)
            .padding(bottom = 20.toDp())
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        SelberexHeaderBar(
            title = stringResource(R.string.profile_infos),
            onBack = onBack,
        )
        Card(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.toDp(), vertical = 5.toDp()),
            elevation = 5.toDp()
        ) {
            Column {
                // The text column takes weight 1f and absorbs all width left over after the
                // picture column, which keeps its natural width at the right edge.
                Row {
                    Column(
                        Modifier
                            .background(AppColors.cardBackground)
                            .weight(1f)
                            .padding(start = 20.toDp(), top = 20.toDp(), end = 20.toDp())
                    ) {
                        // The delegated userViewState property cannot be smart cast, so it is
                        // bound to a local val here to reach user.name in the Loaded branch; the
                        // same pattern repeats for each field below.
                        when (val viewState = userViewState) {
                            is UserViewState.Loading -> LoadingPlaceholder()
                            is UserViewState.Loaded -> TisseoText(
                                text = viewState.user.name,
                                fontSize = 18.sp,
                                fontFamily = AppTypography.header,
                            )
                        }
                        Spacer(Modifier.padding(vertical = 15.toDp()))
                        // The whole birth-date block is one click target that opens a model-side
                        // dialog rather than an edit flow; its accessibility label combines the
                        // model's description with a more-information action text.
                        Column(
                            Modifier
                                .accessibility(
                                    model.birthDateDescription,
                                    stringResource(R.string.carpool_more_information)
                                )
                                .clickable(onClick = model::onContactInfoDialog)
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                TisseoText(
                                    text = stringResource(R.string.date_of_birth),
                                    fontSize = 18.sp,
                                    fontFamily = AppTypography.header,
                                )
                                // The info icon only marks the block as tappable; the click is
                                // handled by the enclosing column, not by the image.
                                Image(
                                    modifier = Modifier
                                        .size(25.toDp())
                                        .padding(start = 5.toDp()),
                                    painter = painterResource(id = R.drawable.info),
                                    contentDescription = stringResource(R.string.charging_point_more_information),
                                )
                            }
                            // The birthdate is shown with the pattern dd/MM/yyyy; under standard
                            // date-pattern letters, 5 March 1990 reads 05/03/1990.
                            when (val viewState = userViewState) {
                                is UserViewState.Loading -> LoadingPlaceholder()
                                is UserViewState.Loaded -> TisseoText(
                                    text = viewState.user.birthdate.format("dd/MM/yyyy"),
                                    fontSize = 18.sp,
                                    fontFamily = AppTypography.body,
                                )
                            }
                        }
                        Spacer(Modifier.padding(vertical = 10.toDp()))
                    }

                    // Tapping anywhere in this column opens the system photo picker limited to
                    // images; the choice arrives in model.onPictureSelected through the launcher
                    // above.
                    Column(
                        Modifier
                            .padding(top = 20.toDp(), end = 25.toDp())
                            .accessibility(stringResource(R.string.modify_picture))
                            .clickable(onClick = {
                                pickUpPictureLauncher.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            })
                    ) {
                        // Null whenever the state is not Loaded, the avatar is absent or
                        // loadBitmap yields nothing, and each of these cases falls back to the
                        // default account drawable.
                        val bitmap = (userViewState as? UserViewState.Loaded)?.avatar?.loadBitmap(context)
                        if (bitmap == null) {
                            Image(
                                modifier = Modifier
                                    .padding(bottom = 5.toDp())
                                    .width(60.toDp()),
                                painter = painterResource(id = R.drawable.my_account_connected),
                                contentDescription = null
                            )
                        } else {
                            // The custom avatar is clipped to a circle and cropped to fill a
                            // 60-unit square, while the fallback is only sized by width.
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(60.toDp()),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        }

                        // The label is given the same 60-unit width as the picture so the centred
                        // text sits directly under it.
                        TisseoText(
                            modifier = Modifier.width(60.toDp()),
                            text = stringResource(R.string.modify),
                            fontSize = 14.sp,
                            fontFamily = AppTypography.link,
                            color = AppColors.blue,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // This lower section spans the full card width, below both the weighted text
                // column and the picture column.
                Column(Modifier.padding(start = 20.toDp(), end = 20.toDp(), bottom = 20.toDp())) {
                    // Unlike the birth-date block, tapping here goes straight to the caller's
                    // onChangeMail callback; the model only supplies the spoken description.
                    Column(
                        modifier = Modifier
                            .accessibility(model.mailDescription, stringResource(R.string.profile_edit_mail))
                            .clickable(onClick = onChangeMail)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TisseoText(
                                text = stringResource(R.string.mail),
                                fontSize = 18.sp,
                                fontFamily = AppTypography.header,
                            )
                            Image(
                                modifier = Modifier
                                    .width(25.toDp())
                                    .padding(start = 5.toDp()),
                                painter = painterResource(id = R.drawable.edit),
                                contentDescription = stringResource(R.string.modify),
                            )
                        }
                        // While loading, a placeholder stands in for the address value only, and
                        // the "Mail" heading and edit icon are still drawn.
                        when (val viewState = userViewState) {
                            is UserViewState.Loading -> LoadingPlaceholder()
                            is UserViewState.Loaded -> TisseoText(
                                text = viewState.user.email,
                                fontSize = 18.sp,
                                fontFamily = AppTypography.body,
                            )
                        }
                    }
                    Spacer(Modifier.padding(vertical = 10.toDp()))
                    // Same structure as the mail block: the model's phone description for
                    // accessibility, and a tap forwarded to onChangePhone.
                    Column(
                        modifier = Modifier
                            .accessibility(model.phoneDescription, stringResource(R.string.profile_change_tel))
                            .clickable(onClick = onChangePhone)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TisseoText(
                                text = stringResource(R.string.phone),
                                fontSize = 18.sp,
                                fontFamily = AppTypography.header,
                            )
                            Image(
                                modifier = Modifier
                                    .width(25.toDp())
                                    .padding(start = 5.toDp()),
                                painter = painterResource(id = R.drawable.edit),
                                contentDescription = stringResource(R.string.modify),
                            )
                        }
                        when (val viewState = userViewState) {
                            is UserViewState.Loading -> LoadingPlaceholder()
                            is UserViewState.Loaded -> TisseoText(
                                text = viewState.user.phone,
                                fontSize = 18.sp,
                                fontFamily = AppTypography.body,
                            )
                        }
                    }
                    Spacer(Modifier.padding(vertical = 10.toDp()))
                    // The password change has no row of its own and is only reachable through this
                    // button, which forwards to onChangePassword.
                    FilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        style = StyleKind.StandardStyle.INSTANCE,
                        text = stringResource(R.string.profile_change_password),
                        onClick = onChangePassword
                    )
                }
            }
        }

        // The whole address card is one click target that calls the model's onChangeAddressDialog,
        // with the model's address description for accessibility.
        Card(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.toDp(), vertical = 5.toDp()),
            elevation = 5.toDp()
        ) {
            // weight comes from the enclosing screen column
            Column(
                Modifier
                    .background(AppColors.cardBackground)
                    .padding(20.toDp())
                    .weight(1f)
                    .clickable(onClick = model::onChangeAddressDialog)
                    .accessibility(model.addressDescription, stringResource(R.string.carpool_more_information))
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TisseoText(
                        text = stringResource(R.string.profile_address),
                        fontSize = 18.sp,
                        fontFamily = AppTypography.header,
                    )
                    Image(
                        modifier = Modifier
                            .width(25.toDp())
                            .padding(start = 5.toDp()),
                        painter = painterResource(id = R.drawable.edit),
                        contentDescription = stringResource(R.string.modify),
                    )
                }
                Column {
                    // Three outcomes: Loading shows a placeholder, Loaded with an address shows
                    // its lines, and any other case, in practice Loaded with a null address, shows
                    // the no-information text.
                    if (userViewState is UserViewState.Loading) {
                        LoadingPlaceholder()
                    } else {
                        val address = (userViewState as? UserViewState.Loaded)?.address
                        if (address != null) {
                            with(address) {
                                // Each line is drawn only when its value is non-null, so an
                                // address with just fullAddress and zipCodeAndTown renders two
                                // lines with no blank gap between them.
                                fullAddress?.let { TisseoText(text = it, fontSize = 18.sp) }
                                complementAndAdditionnal?.let { TisseoText(text = it, fontSize = 18.sp) }
                                zipCodeAndTown?.let { TisseoText(text = it, fontSize = 18.sp) }
                            }
                        } else {
                            TisseoText(
                                text = stringResource(R.string.profile_no_info),
                                fontSize = 18.sp,
                            )
                        }
                    }
                }
            }
        }

        Card(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.toDp(), vertical = 5.toDp()),
            elevation = 5.toDp()
        ) {
            // The bank card mirrors the address card: one click target calling onChangeBankDialog
            // and labelled with the model's bank description.
            Column(
                Modifier
                    .background(AppColors.cardBackground)
                    .padding(20.toDp())
                    .weight(1f)
                    .clickable(onClick = model::onChangeBankDialog)
                    .accessibility(model.bankDescription, stringResource(R.string.carpool_more_information))
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TisseoText(
                        text = stringResource(R.string.profile_bank),
                        fontSize = 18.sp,
                        fontFamily = AppTypography.header,
                    )
                    Image(
                        modifier = Modifier
                            .width(25.toDp())
                            .padding(start = 5.toDp()),
                        painter = painterResource(id = R.drawable.edit),
                        contentDescription = stringResource(R.string.modify),
                    )
                }
                if (userViewState is UserViewState.Loading) {
                    LoadingPlaceholder()
                } else {
                    // Null either when there is no bank or when the bank has no name; both cases
                    // show the same no-information text.
                    val bankName = (userViewState as? UserViewState.Loaded)?.bank?.name
                    TisseoText(
                        text = bankName ?: stringResource(R.string.profile_no_info),
                        fontSize = 18.sp,
                    )
                }
            }
        }

        // Deletion is only forwarded to onDeleteAccount; any confirmation step is up to the
        // caller.
        Column(Modifier.padding(15.toDp())) {
            FilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.toDp()),
                style = StyleKind.StandardStyle.INSTANCE,
                text = stringResource(R.string.profile_delete),
                onClick = onDeleteAccount
            )
        }
    }
}

/**
 * Parses the state's webUrl into a VIEW intent and starts whichever app handles it; startActivity
 * raises ActivityNotFoundException when no installed app can view that URI.
 */
private fun openLink(context: Context, value: UserInfoViewModel.LinkDialogState) {
    context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(value.webUrl)))
}
