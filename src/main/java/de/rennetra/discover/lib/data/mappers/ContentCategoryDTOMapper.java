/*
 * Converts a ContentCategoryDTO from the discover API into a ContentCategory domain entity,
 * tolerating a null DTO and missing nested parts. String codes become enum constants by exact
 * name, and unknown or absent names give null rather than an error. The nested link, display type
 * and empty state, and each content unit with its icons and chips, are rebuilt field by field.
 * mapList applies the conversion to a list through the Mapper interface's shared default.
 */
package de.rennetra.discover.lib.data.mappers;

import de.rennetra.common.mapper.Mapper;
import de.rennetra.discover.lib.data.models.ChipDTO;
import de.rennetra.discover.lib.data.models.ContentCategoryDTO;
import de.rennetra.discover.lib.data.models.ContentUnitDTO;
import de.rennetra.discover.lib.data.models.CtaButtonLinkDTO;
import de.rennetra.discover.lib.data.models.EmptyStateDTO;
import de.rennetra.discover.lib.data.models.UnitDisplayTypeDTO;
import de.rennetra.translator.domain.entities.CategoryType;
import de.rennetra.translator.domain.entities.Chip;
import de.rennetra.translator.domain.entities.ChipModelType;
import de.rennetra.translator.domain.entities.Component;
import de.rennetra.translator.domain.entities.ContentCategory;
import de.rennetra.translator.domain.entities.ContentType;
import de.rennetra.translator.domain.entities.ContentUnit;
import de.rennetra.translator.domain.entities.CtaButtonLink;
import de.rennetra.translator.domain.entities.EmptyState;
import de.rennetra.translator.domain.entities.IconValue;
import de.rennetra.translator.domain.entities.Size;
import de.rennetra.translator.domain.entities.UnitDisplayType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentCategoryDTOMapper implements Mapper<ContentCategoryDTO, ContentCategory> {
    /**
     * Never returns null. A null dto still yields a ContentCategory whose fields are null, except
     * that the nested CtaButtonLink, UnitDisplayType and EmptyState are always created, with null
     * contents.
     */
    @Override
    @NotNull
    public ContentCategory map(@Nullable ContentCategoryDTO dto) {
        // Missing or unknown enum names resolve to null
        String categoryTypeName = dto == null ? null : dto.getCategoryType();
        CategoryType categoryType = null;
        try {
            // A null name is swapped for the empty string so valueOf never sees null. No constant
            // can match it, so both null and unknown names land in the catch and leave
            // categoryType null; for example, "FOO" throws and yields null.
            categoryType = Enum.valueOf(CategoryType.class, categoryTypeName == null ? "" : categoryTypeName);
        } catch (Exception e) {
        }

        String contentTypeName = dto == null ? null : dto.getContentType();
        ContentType contentType = null;
        try {
            contentType = Enum.valueOf(ContentType.class, contentTypeName == null ? "" : contentTypeName);
        } catch (Exception e) {
        }

        String title = dto == null ? null : dto.getTitle();
        String header = dto == null ? null : dto.getHeader();
        String ctaButton = dto == null ? null : dto.getCtaButton();

        CtaButtonLinkDTO ctaButtonLinkDto = dto == null ? null : dto.getCtaButtonLink();
        // The link is built even when the DTO has no link, so consumers get a CtaButtonLink with
        // four null fields instead of a null reference.
        CtaButtonLink ctaButtonLink = new CtaButtonLink(
                ctaButtonLinkDto == null ? null : ctaButtonLinkDto.getType(),
                ctaButtonLinkDto == null ? null : ctaButtonLinkDto.getAbsoluteUrl(),
                ctaButtonLinkDto == null ? null : ctaButtonLinkDto.getGoTo(),
                ctaButtonLinkDto == null ? null : ctaButtonLinkDto.getId());

        UnitDisplayTypeDTO unitDisplayTypeDto = dto == null ? null : dto.getUnitDisplayType();
        String componentName = unitDisplayTypeDto == null ? null : unitDisplayTypeDto.getComponent();
        Component component = null;
        try {
            component = Enum.valueOf(Component.class, componentName == null ? "" : componentName);
        } catch (Exception e) {
        }
        String sizeName = unitDisplayTypeDto == null ? null : unitDisplayTypeDto.getSize();
        Size size = null;
        try {
            size = Enum.valueOf(Size.class, sizeName == null ? "" : sizeName);
        } catch (Exception e) {
        }
        // Component and size are resolved independently, so one may be null while the other is
        // set.
        UnitDisplayType unitDisplayType = new UnitDisplayType(component, size);

        // Stays null when the DTO or its unit list is null. That differs from an empty source
        // list, which produces an empty list.
        List<ContentUnit> contentUnits = null;
        Iterable<ContentUnitDTO> contentUnitDtos = dto == null ? null : dto.getContentUnits();
        if (contentUnitDtos != null) {
            // Presizes the list to the source's size when the source is a Collection, and to 10
            // otherwise.
            contentUnits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentUnitDtos, 10));
            // Each unit DTO is dereferenced directly, so a null element in the list would throw a
            // NullPointerException.
            for (ContentUnitDTO unitDto : contentUnitDtos) {
                // A null session id is passed on as 0 in the constructed unit, so the domain unit
                // never carries a null there.
                Integer sessionId = unitDto.getSessionId();

                Iterable<String> iconNames = unitDto.getIcons();
                List<IconValue> icons = null;
                if (iconNames != null) {
                    icons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconNames, 10));
                    for (String iconName : iconNames) {
                        IconValue icon = null;
                        try {
                            icon = Enum.valueOf(IconValue.class, iconName == null ? "" : iconName);
                        } catch (Exception e) {
                        }
                        // Unrecognised icon names are still added as null entries, so the icon
                        // list keeps the source's length and order. For example, ["A", "bogus"]
                        // with only A defined gives [A, null].
                        icons.add(icon);
                    }
                }

                Iterable<ChipDTO> chipDtos = unitDto.getChips();
                List<Chip> chips = null;
                if (chipDtos != null) {
                    chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipDtos, 10));
                    for (ChipDTO chipDto : chipDtos) {
                        String valueType = chipDto.getValueType();
                        ChipModelType chipModelType = null;
                        try {
                            chipModelType = Enum.valueOf(ChipModelType.class, valueType == null ? "" : valueType);
                        } catch (Exception e) {
                        }
                        // An unknown value type gives a Chip with a null type, but the original
                        // value is kept.
                        chips.add(new Chip(chipModelType, chipDto.getValue()));
                    }
                }

                CtaButtonLinkDTO linkDto = unitDto.getLinkDto();
                // Built like the category link: always present, with fields that may be null.
                CtaButtonLink link = new CtaButtonLink(
                        linkDto == null ? null : linkDto.getType(),
                        linkDto == null ? null : linkDto.getAbsoluteUrl(),
                        linkDto == null ? null : linkDto.getGoTo(),
                        linkDto == null ? null : linkDto.getId());

                // clickable and drawer are left null, their defaults
                contentUnits.add(new ContentUnit(unitDto.getId(), unitDto.getTitle(), unitDto.getBody(), unitDto.getTag(),
                        icons, chips, unitDto.getImgUrl(), unitDto.getExternalUrl(), unitDto.getTeaserImgUrl(),
                        unitDto.getSubtitle(), unitDto.getType(), unitDto.getHeader(), unitDto.getCurrentSession(),
                        unitDto.getTotalSession(), unitDto.getBlocked(), unitDto.getStateText(),
                        Integer.valueOf(sessionId == null ? 0 : sessionId.intValue()), unitDto.getHunits(),
                        null, null, link));
            }
        }

        String imgUrl = dto == null ? null : dto.getImgUrl();
        EmptyStateDTO emptyStateDto = dto == null ? null : dto.getEmptyState();
        // As with the link, an EmptyState is always created, and a missing DTO part leaves its
        // title and subtitle null.
        EmptyState emptyState = new EmptyState(
                emptyStateDto == null ? null : emptyStateDto.getTitle(),
                emptyStateDto == null ? null : emptyStateDto.getSubtitle());

        // paginatedContentUnits is left null, its default
        return new ContentCategory(categoryType, contentType, title, header, ctaButton, unitDisplayType, contentUnits,
                null, imgUrl, emptyState, ctaButtonLink);
    }

    @Nullable
    public List<ContentCategory> mapList(@Nullable List<? extends ContentCategoryDTO> list) {
        // Delegates list conversion to the Mapper interface's shared default implementation,
        // passing this mapper.
        return Mapper.DefaultImpls.mapList(this, list);
    }
}
