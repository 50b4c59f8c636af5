/*
 * Holds the app's fixed Compose UI pieces as lambda values: button contents, icons, headings,
 * notes and banners used by the screens. Each value is a val inside an object, so it is built once
 * when the object is first used, and every call site gets that same lambda instance. The receiver
 * type decides where a piece may go. RowScope pieces are button contents laid out in a row,
 * LazyItemScope pieces are single lazy-list items, and plain lambdas fill slots such as navigation
 * icons or dialog parts. Some pieces call PageHeading, SectionHeading, Notice, SocialLinks and
 * SourceLink, which take only constant arguments here.
 */
package com.jalvonex.sheitelmanometer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material.icons.outlined.PictureInPictureAlt
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Spa
import androidx.compose.material.icons.outlined.VolunteerActivism
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalvonex.sheitelmanometer.ui.theme.forest
import com.jalvonex.sheitelmanometer.ui.theme.gold

/**
 * Composable lambdas shared by the screens of MainActivity.
 */
internal object MainActivityComposables {
  /**
   * Runs as button content in a RowScope, so the button supplies the horizontal layout and this
   * lambda only provides the label.
   */
  internal val introRetryButtonContent: @Composable RowScope.() -> Unit = {
    Text("Повторить")
  }

  internal val introHomeButtonContent: @Composable RowScope.() -> Unit = {
    Text("Перейти на главную")
  }

  /**
   * The content description lets accessibility services announce the icon as "back". The other
   * object defines its own back icon with a different description.
   */
  internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Назад")
  }

  /**
   * Padding is applied before size, so the 10dp sits outside the 23dp icon and the logo takes 23 +
   * 2 × 10 = 43dp in each direction. The null description marks it as decorative.
   */
  internal val logo: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Pets,
        contentDescription = null,
        modifier = Modifier
          .padding(all = 10.dp)
          .size(size = 23.dp),
        tint = gold)
  }

  /**
   * Tinted with the theme's forest colour instead of the default content colour.
   */
  internal val aboutIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Info, contentDescription = "О проекте", tint = forest)
  }

  /**
   * The "\n" in the title forces a line break at a fixed point, whatever the screen width.
   */
  internal val aboutHeading: @Composable LazyItemScope.() -> Unit = {
    PageHeading(eyebrow = "О ПРОЕКТЕ", title = "Место человека\nв живом мире", lead =
        "Пётр и Олег Левченко")
  }

  /**
   * The ratio is 16F / 9, a float division. Integer 16 / 9 would give 1 and a square box. With
   * fillMaxWidth, the height follows the width: a 360dp-wide item is 202.5dp tall. Clipping comes
   * after sizing, so the 24dp corners round the final box. Fit keeps the whole drawable visible
   * inside it.
   */
  internal val aboutImage: @Composable LazyItemScope.() -> Unit = {
    AsyncImage(model = R.drawable.brand_scene, contentDescription =
        "Кадр брендового интро Тихой Рощи", modifier = Modifier
        .fillMaxWidth()
        .aspectRatio(ratio = 16F / 9)
        .clip(shape = RoundedCornerShape(size = 24.dp)), contentScale = ContentScale.Fit)
  }

  internal val aboutText: @Composable LazyItemScope.() -> Unit = {
    Text(text =
        "«Тихая Роща» — разговоры о животных, природе и нашем месте среди других живых существ. На канале встречаются беседы Олега Левченко и съёмки Петра Левченко.",
        style = MaterialTheme.typography.bodyLarge)
  }

  /**
   * Passes a fixed title and body to Notice; this item sets no colours of its own.
   */
  internal val aboutNotice: @Composable LazyItemScope.() -> Unit = {
    Notice(title = "Инициативный демонстрационный прототип", body =
        "Это предложение о том, какой может стать цифровая площадка проекта. Приложение не является официальным приложением Петра и Олега Левченко.")
  }

  internal val aboutSocialLinks: @Composable LazyItemScope.() -> Unit = {
    SocialLinks()
  }

  internal val aboutIdeasHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Возможности развития приложения")
  }

  /**
   * The onSurfaceVariant colour and bodySmall style mark this as secondary text under the main
   * content.
   */
  internal val aboutVersion: @Composable LazyItemScope.() -> Unit = {
    Text(text =
        "Версия 0.1 · Демонстрационная подборка\nПубличные материалы проверены 8 сентября 2026.",
        color = MaterialTheme.colorScheme.onSurfaceVariant, style =
        MaterialTheme.typography.bodySmall)
  }

  internal val topicEpisodesHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Смотреть по теме")
  }

  internal val topicSourcesHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Продолжить исследование")
  }

  internal val topicSourcesNote: @Composable LazyItemScope.() -> Unit = {
    Text(text =
        "Открытые материалы для самостоятельного чтения. Подборка прототипа, не список рекомендаций авторов канала.",
        color = MaterialTheme.colorScheme.onSurfaceVariant, style =
        MaterialTheme.typography.bodyMedium)
  }

  internal val homeHeading: @Composable LazyItemScope.() -> Unit = {
    PageHeading(eyebrow = "ПЁТР И ОЛЕГ ЛЕВЧЕНКО", title = "Живой мир.\nБлиже, чем кажется.",
        lead =
        "Истории, которые помогают понимать — и заботиться.")
  }

  internal val moreEpisodesHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Ещё два повода задуматься")
  }

  internal val sectionsHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Исследовать. Понимать. Действовать.")
  }

  internal val homeSocialLinks: @Composable LazyItemScope.() -> Unit = {
    SocialLinks()
  }

  internal val homeFooter: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Инициативный прототип · Неофициальное приложение", color =
        MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
  }

  internal val watchHeading: @Composable LazyItemScope.() -> Unit = {
    PageHeading(eyebrow = "ВИДЕОАРХИВ", title = "Смотреть", lead =
        "Три разговора о том, как мы делим мир с другими животными.")
  }

  /**
   * Wraps a constant title and URL in a PublicLink and hands it to SourceLink, so the link target
   * is fixed at compile time.
   */
  internal val allEpisodesLink: @Composable LazyItemScope.() -> Unit = {
    SourceLink(link = PublicLink(title = "Все выпуски на YouTube", url =
        "https://www.youtube.com/@TikhayaRoshcha"))
  }

  /**
   * Tells the user that playback needs a network connection and describes the player modes.
   */
  internal val watchNote: @Composable LazyItemScope.() -> Unit = {
    Text(text =
        "Для просмотра нужна сеть. Видео открывается во встроенном YouTube-плеере; режим «картинка в картинке» доступен на Android 8 и новее.",
        color = MaterialTheme.colorScheme.onSurfaceVariant, style =
        MaterialTheme.typography.bodySmall)
  }

  internal val learnHeading: @Composable LazyItemScope.() -> Unit = {
    PageHeading(eyebrow = "БИБЛИОТЕКА ИДЕЙ", title = "Узнавать", lead =
        "Видео — начало разговора. Соберём вокруг него темы, вопросы и источники.")
  }

  internal val learnIdeasHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Знания, которые могут расти вместе с нами")
  }

  internal val helpHeading: @Composable LazyItemScope.() -> Unit = {
    PageHeading(eyebrow = "ОТ ИНТЕРЕСА К ДЕЙСТВИЮ", title = "Помогать", lead =
        "У заботы много форм.\nВыберите ту, которая близка вам.")
  }

  /**
   * Has no receiver, because it is passed below as a Surface content slot rather than used as a
   * list item. The 22dp padding keeps the row away from the rounded edges of the banner.
   */
  internal val helpBannerContent: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(all = 22.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(imageVector = Icons.Outlined.VolunteerActivism, contentDescription = null, modifier =
          Modifier.size(size = 38.dp), tint = gold)
      // The 18dp gap separates the 38dp icon from the two-line text.
      Spacer(modifier =
          Modifier.width(width = 18.dp))
      // White is a fixed colour, not one from the colour scheme, so the text keeps the same colour
      // on the forest background in any theme.
      Text(text = "Найти друга. Подарить время.\nПоддержать заботу.", color = Color.White, style =
          MaterialTheme.typography.titleMedium)
    }
  }

  /**
   * Reuses the helpBannerContent instance as the Surface content, so the whole row is drawn on a
   * forest-coloured card with 24dp rounded corners.
   */
  internal val helpBanner: @Composable LazyItemScope.() -> Unit = {
    Surface(shape = RoundedCornerShape(size = 24.dp), color = forest,
        content = helpBannerContent)
  }

  internal val sheltersNote: @Composable LazyItemScope.() -> Unit = {
    Text(text =
        "Это примеры организаций, а не партнёры приложения. Актуальные потребности и способы поддержки уточняйте у самих приютов. Приложение не принимает пожертвования.",
        color = MaterialTheme.colorScheme.onSurfaceVariant, style =
        MaterialTheme.typography.bodySmall)
  }

  internal val helpIdeasHeading: @Composable LazyItemScope.() -> Unit = {
    SectionHeading("Вместе можно больше")
  }

  internal val futureDialogButtonContent: @Composable RowScope.() -> Unit = {
    Text("Понятно")
  }

  internal val futureDialogIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Spa, contentDescription = null)
  }

  /**
   * This dialog text says the feature is not connected in this prototype.
   */
  internal val futureDialogText: @Composable () -> Unit = {
    Text(text =
        "Это возможное направление развития. Если идея найдёт отклик, редакция и участники сообщества смогут вместе определить, как оно будет работать. В этом прототипе функция пока не подключена.")
  }

  /**
   * The order is icon, 6dp spacer, then label. The button's RowScope places them left to right.
   */
  internal val watchEpisodeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Outlined.PlayArrow, contentDescription = null)
    Spacer(modifier =
        Modifier.width(width = 6.dp))
    Text("Смотреть выпуск")
  }
}

/**
 * Holds a second set of shared lambdas for the player screen's buttons and back navigation. They
 * are built once in the same way as those above.
 */
internal object ComposableSingletons {
    /**
     * Its content description says "back to episodes", unlike MainActivityComposables.backIcon, so
     * screen readers name where this button leads.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
            contentDescription = "Назад к выпускам",
        )
    }
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Повторить загрузку",
        )
    }
    /**
     * The icon comes before an 8dp spacer and the label. Its null description leaves the visible
     * text as the only spoken label.
     */
    val pictureInPictureButtonContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Outlined.PictureInPictureAlt, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Картинка в картинке",
        )
    }
    /**
     * The label comes first and the icon trails it, which is the reverse of the picture-in-picture
     * button. At 18dp the icon is smaller than the 24dp Material default, so it sits beside the
     * text as a small marker.
     */
    val openOnYouTubeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Открыть на YouTube",
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            imageVector = Icons.Outlined.OpenInNew,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}
