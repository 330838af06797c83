/*
 * Appends the cached rating to a player's display name when the mode is neither OFF nor TAB. When
 * no rating is cached, it starts a background preload and returns the plain name until a later
 * call finds the value.
 */
package com.quaridex.tagger.mixin;

import com.quaridex.tagger.LegionsTagger;
import com.quaridex.tagger.RatingCache;
import com.quaridex.tagger.config.LegionConfig;
import com.quaridex.tagger.util.RatingHexColorUtil;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Player.class)
public class MixinPlayer {

	@ModifyReturnValue(method = "getDisplayName", at = @At("RETURN"))
	public Component appendRating(Component original) {

		LegionConfig cfg = LegionsTagger.getConfig();
		if (cfg == null) return original;
		if (cfg.mode == LegionConfig.Mode.OFF || cfg.mode == LegionConfig.Mode.TAB) return original;

		Player self = (Player)(Object) this;
		String name = self.getScoreboardName();
		Double rating = RatingCache.getCached(name.toLowerCase());

		if (rating == null) {
			RatingCache.preload(name, self.getUUID());
			return original;
		}

		Component ratingComponent = RatingHexColorUtil.formatWithPrefix(rating, cfg.showRating);

		// With showLeft the result reads rating | name; otherwise it reads name | rating, built on
		// a copy so the returned original is not modified.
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
