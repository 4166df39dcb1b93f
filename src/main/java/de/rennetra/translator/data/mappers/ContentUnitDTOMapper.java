/*
 * Converts a single content unit transfer object, or a list of them, into ContentUnit domain
 * entities. The map method guards every read against a null DTO, parses icon and chip type names
 * into enums, and falls back to null where a name does not match. Drawer entries are converted by
 * calling map recursively. The list method hands each list to the Mapper interface's shared list
 * helper.
 */
package de.rennetra.translator.data.mappers;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.common.mapper.Mapper;
import de.rennetra.translator.data.models.ContentUnitDTO;
import de.rennetra.translator.domain.entities.Chip;
import de.rennetra.translator.domain.entities.ChipModelType;
import de.rennetra.translator.domain.entities.ContentUnit;
import de.rennetra.translator.domain.entities.IconValue;

import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps content unit DTOs to content unit domain entities.
 */

@StabilityInferred(parameters = 0)
public final class ContentUnitDTOMapper implements Mapper<ContentUnitDTO, ContentUnit> {

    /**
     * Always returns a ContentUnit: a null DTO gives an entity with null fields, a session id of 0
     * and null lists.
     */
    @Override
    @NotNull
    public ContentUnit map(@Nullable ContentUnitDTO contentUnitDTO) {
        Integer convertedId;
        int convertedSessionId;
        String convertedTitle;
        String convertedBody;
        String convertedTag;
        List<IconValue> convertedIcons;
        List<Chip> convertedChips;
        String convertedImgUrl;
        String convertedTeaserImgUrl;
        String convertedExternalUrl;
        String convertedSubtitle;
        String convertedHunits;

        convertedId = contentUnitDTO == null ? null : contentUnitDTO.getId();
        // The primitive session id cannot hold null, so a missing DTO or missing session id
        // becomes 0. A present value such as 7 is unboxed unchanged.
        convertedSessionId = contentUnitDTO == null || contentUnitDTO.getSessionId() == null ? 0 : contentUnitDTO.getSessionId();
        convertedTitle = contentUnitDTO == null ? null : contentUnitDTO.getTitle();
        convertedBody = contentUnitDTO == null ? null : contentUnitDTO.getBody();
        convertedTag = contentUnitDTO == null ? null : contentUnitDTO.getTag();
        // Unknown icon names turn into null entries in place, so the list keeps its original
        // length and order. A null name is replaced by an empty one before parsing, and the
        // exception that results is caught the same way.
        convertedIcons = contentUnitDTO == null || contentUnitDTO.getIcons() == null ? null : contentUnitDTO.getIcons().stream()
                .map(icon -> {
                    try {
                        return icon == null ? IconValue.valueOf("") : IconValue.valueOf(icon);
                    } catch (Exception e) {
                        return null;
                    }
                }).collect(Collectors.toList());

        // unknown or missing chip types become null
        convertedChips = contentUnitDTO == null || contentUnitDTO.getChips() == null ? null : contentUnitDTO.getChips().stream()
                .map(chipDto -> {
                    // Only the chip type is parsed. The chip value is copied unchanged, so a chip
                    // with an unrecognised type still carries its value with a null type.
                    ChipModelType chipType;
                    try {
                        chipType = ChipModelType.valueOf(chipDto.getValueType() == null ? "" : chipDto.getValueType());
                    } catch (Exception e) {
                        chipType = null;
                    }
                    return new Chip(
                            chipType,
                            chipDto.getValue()
                    );
                }).collect(Collectors.toList());
        convertedImgUrl = contentUnitDTO == null ? null : contentUnitDTO.getImgUrl();
        convertedTeaserImgUrl = contentUnitDTO == null ? null : contentUnitDTO.getTeaserImgUrl();
        convertedExternalUrl = contentUnitDTO == null ? null : contentUnitDTO.getExternalUrl();
        convertedSubtitle = contentUnitDTO == null ? null : contentUnitDTO.getSubtitle();
        convertedHunits = contentUnitDTO == null ? null : contentUnitDTO.getHunits();

        // Drawer units are mapped through this same method, so nested drawers are converted with
        // identical null and enum rules at every level. The last constructor argument is always
        // null.
        return new ContentUnit(
                convertedId,
                convertedTitle,
                convertedBody,
                convertedTag,
                convertedIcons,
                convertedChips,
                convertedImgUrl,
                convertedExternalUrl,
                convertedTeaserImgUrl,
                convertedSubtitle,
                contentUnitDTO == null ? null : contentUnitDTO.getType(),
                contentUnitDTO == null ? null : contentUnitDTO.getHeader(),
                contentUnitDTO == null ? null : contentUnitDTO.getCurrentSession(),
                contentUnitDTO == null ? null : contentUnitDTO.getTotalSession(),
                contentUnitDTO == null ? null : contentUnitDTO.getBlocked(),
                contentUnitDTO == null ? null : contentUnitDTO.getStateText(),
                convertedSessionId,
                convertedHunits,
                contentUnitDTO == null ? null : contentUnitDTO.getClickable(),
                contentUnitDTO == null || contentUnitDTO.getDrawer() == null ? null : contentUnitDTO.getDrawer().stream().map(this::map).collect(Collectors.toList()),
                null);
    }

    @Nullable
    public List<ContentUnit> toContentUnits(@Nullable List<ContentUnitDTO> list) {
        // Passes this mapper to the Mapper interface's shared list helper, which performs the
        // conversion of the given list.
        return Mapper.DefaultImpls.mapList(this, list);
    }
}
