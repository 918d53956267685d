package participants

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemTournamentCreateParticipantBinding
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.tournament.TournamentParticipantData
import id.co.obrolia.helper.view.ImageLoader
import org.greenrobot.eventbus.EventBus
import presentation.adapter.ListItem

/**
 * The participants of a closed tournament (TournamentCreateParticipantActivity): a name and a logo a
 * row. The name is written back into the row's item as typed; a logo tap posts ParticipantLogoEvent.
 */
class ParticipantAdapter :
    BaseAdapter<ListItem<TournamentParticipantData>, ParticipantAdapter.ParticipantViewHolder>() {

    class ParticipantViewHolder(val binding: ListItemTournamentCreateParticipantBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** The participants of the content rows, in order. */
    val items: List<TournamentParticipantData>
        get() = contents.filterIsInstance<ListItem.ContentItem<TournamentParticipantData>>().map { it.item }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder =
        ParticipantViewHolder(
            ListItemTournamentCreateParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = (contents[position] as? ListItem.ContentItem<TournamentParticipantData>)?.item ?: return
        holder.binding.apply {
            (editParticipantName.tag as? TextWatcher)?.let { editParticipantName.removeTextChangedListener(it) }
            editParticipantName.setText(participant.name)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    participant.name = s?.toString()
                }
            }
            editParticipantName.addTextChangedListener(watcher)
            editParticipantName.tag = watcher
            val image = participant.image
            if (image != null) ImageLoader.loadFile(root.context, image, imageParticipantLogo)
            else imageParticipantLogo.setImageDrawable(null)
            imageParticipantLogo.setOnClickListener {
                EventBus.getDefault().post(ParticipantLogoEvent(holder.bindingAdapterPosition))
            }
        }
    }
}
