/*
 * Converts a ContentTaDTO into a ContentTab by copying its tab identifier and title. A null DTO
 * still yields a ContentTab with both fields null, and mapList hands lists to the Mapper
 * interface's shared default.
 */
package de.rennetra.discover.lib.data.mappers;

import de.rennetra.common.mapper.Mapper;
import de.rennetra.discover.lib.data.models.ContentTaDTO;
import de.rennetra.translator.domain.entities.ContentTab;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContentTabDTOMapper implements Mapper<ContentTaDTO, ContentTab> {
    @Override
    @NotNull
    public ContentTab map(@Nullable ContentTaDTO dto) {
        return new ContentTab(dto != null ? dto.getTabIdentifier() : null, dto != null ? dto.getTabTitle() : null);
    }

    @Nullable
    public List<ContentTab> mapList(@Nullable List<? extends ContentTaDTO> list) {
        return Mapper.DefaultImpls.mapList(this, list);
    }
}
