/*
 * Builds a labeled, single-line text field from BasicTextField: a label above it, an underlined
 * input with optional icons, and an error message below it when one is given. The field keeps its
 * own TextFieldValue in remembered state and reports only the text to onValueChange, so callers
 * can't set or reset its content. The indicator line and DecoratedTextField share one set of
 * colours and one interaction source, so focus and text style both of them the same way. When
 * showTextToolbar is false, the field is composed with LocalTextToolbar set to EmptyTextToolbar.
 */
package app.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.AppColors
import app.strings.AppTypography
import app.garnetia.renderText as AppText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LabeledTextField(
    label: String,
    placeholder: String = "",
    error: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
    showTextToolbar: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The state starts empty and survives recomposition. Holding the whole TextFieldValue rather
    // than a String keeps the selection and cursor position between edits.
    val value = remember { mutableStateOf(TextFieldValue("")) }
    // A non-null error only switches the indicator colour to the accent colour, both when focused
    // and when not. The container matches the background, so no filled box is drawn.
    val colors = TextFieldDefaults.colors(
        focusedTextColor = AppColors.textPrimary,
        unfocusedTextColor = AppColors.textPrimary,
        focusedContainerColor = AppColors.background,
        unfocusedContainerColor = AppColors.background,
        cursorColor = AppColors.accent,
        focusedIndicatorColor = if (error != null) AppColors.accent else AppColors.textPrimary,
        unfocusedIndicatorColor = if (error != null) AppColors.accent else AppColors.textPrimary
    )
    // BasicTextField, indicatorLine and the decoration box all share this one instance. With
    // separate instances, focus changes wouldn't reach the indicator and decoration colours.
    val interactionSource = remember { MutableInteractionSource() }

    // The field is kept as a lambda so that the same field can be emitted in either branch below,
    // with or without the text toolbar override.
    val textField: @Composable () -> Unit = {
        BasicTextField(
            value = value.value,
            onValueChange = {
                value.value = it
                onValueChange(it.text)
            },
            modifier = with(TextFieldDefaults) {
                // with(TextFieldDefaults) brings the indicatorLine extension into scope. It draws
                // the underline from the shared colours and focus state.
                Modifier
                    .fillMaxWidth()
                    .indicatorLine(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors
                    )
            }.defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = 40.dp),
            enabled = true,
            readOnly = false,
            textStyle = TextStyle.Default.copy(
                fontSize = 18.sp,
                fontFamily = FontFamily(AppTypography.regular)
            ),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(AppColors.accent),
            decorationBox = { innerTextField ->
                DecoratedTextField(
                    value = value,
                    interactionSource = interactionSource,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    placeholder = placeholder,
                    innerTextField = innerTextField
                )
            }
        )
    }

    Column(
        modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth()
            .background(AppColors.background)
    ) {
        AppText(
            modifier = Modifier.padding(bottom = 5.dp),
            text = label,
            fontSize = 18.sp,
            color = AppColors.textSecondary
        )
        // Passing false installs EmptyTextToolbar around the field, as PasswordTextField does.
        if (showTextToolbar) {
            textField()
        } else {
            // Swaps in the app's own text toolbar for this field
            CompositionLocalProvider(LocalTextToolbar provides EmptyTextToolbar) {
                textField()
            }
        }
        // A null or empty error shows nothing below the field, so no spacer is added either.
        if (!error.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(5.dp))
            AppText(
                text = error,
                fontSize = 18.sp,
                color = AppColors.accent
            )
        }
    }
}
