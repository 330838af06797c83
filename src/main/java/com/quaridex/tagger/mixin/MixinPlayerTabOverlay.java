/*
 * Adds the cached rating to each name in the player list overlay when the mode is neither OFF nor
 * NAMETAG. Placement and preloading work the same way as in the display-name mixin.
 */
package com.quaridex.tagger.mixin;

import com.quaridex.tagger.LegionsTagger;
import com.quaridex.tagger.RatingCache;
import com.quaridex.tagger.config.LegionConfig;
import com.quaridex.tagger.util.RatingHexColorUtil;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PlayerTabOverlay.class)
public class MixinPlayerTabOverlay {

	@ModifyReturnValue(method = "getNameForDisplay", at = @At("RETURN"))
	public Component appendRating(Component original, PlayerInfo info) {

		LegionConfig cfg = LegionsTagger.getConfig();
		if (cfg == null) return original;
		if (cfg.mode == LegionConfig.Mode.OFF || cfg.mode == LegionConfig.Mode.NAMETAG) return original;

		var profile = info.getProfile();
		String name = profile.name();

		// When the profile has no name, the entry's displayed text is used instead, so the lookup
		// key becomes that whole text lowercased.
		if (name == null || name.isEmpty()) {
			name = original.getString();
		}
		if (name == null || name.isEmpty()) return original;

		Double rating = RatingCache.getCached(name.toLowerCase());
		if (rating == null) {
			// The profile's UUID is used for the request even when the name came from the
			// displayed text.
			RatingCache.preload(name, profile.id());
			return original;
		}

		Component ratingComponent = RatingHexColorUtil.formatWithPrefix(rating, cfg.showRating);

		if (cfg.showLeft) {
			return Component.empty()
					.append(ratingComponent)
					.append(Component.literal(" | "))
					.append(original);
		}

		return original.copy()
				.append(Component.literal(" | "))
				.append(ratingComponent);
	}
}
